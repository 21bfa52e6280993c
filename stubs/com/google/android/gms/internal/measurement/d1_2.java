package com.google.android.gms.internal.measurement;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import maps.remote.MapDelegateHolder;

/**
 * Stand-in for the Maps SDK's CameraUpdateFactory. A camera update is a wrapped Float (zoomTo) or
 * LatLng (newLatLng) that the map applies.
 */
public final class d1_2 {
    private d1_2() {
    }

    public static MapDelegateHolder s(LatLng target) {
        return new MapDelegateHolder(ObjectWrapper.wrap(target), 0);
    }

    /**
     * Works with no map or initialization first, unlike CameraUpdateFactory, which must be
     * initialized before use.
     */
    public static MapDelegateHolder u(float zoom) {
        return new MapDelegateHolder(ObjectWrapper.wrap(zoom), 0);
    }
}
