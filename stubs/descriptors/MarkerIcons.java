package descriptors;

import com.google.android.gms.dynamic.ObjectWrapper;

import maps.remote.MapDelegateHolder;

/**
 * Stand-in for the Maps SDK's BitmapDescriptorFactory: the default pin in a hue (0 red, 120
 * green), a wrapped Float that the map reads back.
 */
public final class MarkerIcons {
    private MarkerIcons() {
    }

    /**
     * Needs no Maps SDK initialisation here, while BitmapDescriptorFactory throws until the SDK is
     * initialised.
     */
    public static MapDelegateHolder defaultMarker(float hue) {
        return new MapDelegateHolder(ObjectWrapper.wrap(hue), 1);
    }
}
