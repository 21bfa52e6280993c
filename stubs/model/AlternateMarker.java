package model;

import binders.IMarkerDelegate;

/**
 * Stand-in for the Maps SDK's AdvancedMarker (marker type 1).
 */
public final class AlternateMarker extends Marker {
    public AlternateMarker(IMarkerDelegate delegate) {
        super(delegate);
    }
}
