package model;

import android.os.RemoteException;

import binders.IMarkerDelegate;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Stand-in for the Maps SDK's Marker: the app's handle on a marker the map placed.
 */
public class Marker {
    public final IMarkerDelegate delegate;

    public Marker(IMarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public final void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
