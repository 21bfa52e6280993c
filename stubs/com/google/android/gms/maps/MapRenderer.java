package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

import mapitems.PolylineOptionsBuilder;

import model.MarkerOptions;

import stubs.BinderStub;

/**
 * Stand-in for the renderer side of the Maps SDK: the map delegate that the app's proxies talk to
 * through IGoogleMapDelegate, IUiSettingsDelegate and IMarkerDelegate transactions. It draws
 * nothing; it keeps what a person would see on the map (type, camera, markers, polylines,
 * my-location layer, UI controls) and sends map clicks to the registered IOnMapClickListener.
 */
public final class MapRenderer extends BinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public int mapType = 1;
    public LatLng cameraTarget = new LatLng(0.0, 0.0);
    public float cameraZoom = 2.0f;
    public boolean myLocationEnabled;
    public final ArrayList<PlacedMarker> markers = new ArrayList<>();
    public final ArrayList<PolylineOptionsBuilder> polylines = new ArrayList<>();
    public final Controls uiSettings = new Controls();
    public IBinder clickListener;

    public MapRenderer() {
        super(DESCRIPTOR, 0);
    }

    /**
     * A tap on the map at point, delivered as IOnMapClickListener code 1.
     */
    public void click(LatLng point) {
        if (clickListener == null) {
            return;
        }
        E5_2 listener = new E5_2(clickListener, "com.google.android.gms.maps.internal.IOnMapClickListener", 0);
        Parcel data = listener.K1();
        data.writeInt(1);
        point.writeToParcel(data, 0);
        try {
            listener.N2(data, 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 4: // moveCamera
            // The SDK animates over time; this stub jumps straight to the end, so no intermediate
            // camera positions are seen.
            case 5: // animateCamera, shown at once
                Object update = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                if (update instanceof LatLng) {
                    cameraTarget = (LatLng) update;
                } else {
                    cameraZoom = (Float) update;
                }
                reply.writeNoException();
                return true;
            case 9: // addPolyline
                PolylineOptionsBuilder polyline = data.readInt() != 0 ? PolylineOptionsBuilder.CREATOR.createFromParcel(data) : null;
                polylines.add(polyline);
                reply.writeNoException();
                // This polyline delegate answers no transaction, unlike the Maps SDK's polyline,
                // which handles removal and changes to its properties.
                reply.writeStrongBinder(new BinderStub("com.google.android.gms.maps.model.internal.IPolylineDelegate", 0) {
                    @Override
                    public boolean onTransact(int polylineCode, Parcel polylineData, Parcel polylineReply) {
                        return false;
                    }
                });
                return true;
            case 11: // addMarker
                PlacedMarker marker = new PlacedMarker(data.readInt() != 0 ? MarkerOptions.CREATOR.createFromParcel(data) : new MarkerOptions());
                markers.add(marker);
                reply.writeNoException();
                reply.writeStrongBinder(marker);
                return true;
            case 14: // clear
                markers.clear();
                polylines.clear();
                reply.writeNoException();
                return true;
            case 16: // setMapType
                mapType = data.readInt();
                reply.writeNoException();
                return true;
            case 22: // setMyLocationEnabled
                myLocationEnabled = data.readInt() != 0;
                reply.writeNoException();
                return true;
            case 25: // getUiSettings
                reply.writeNoException();
                reply.writeStrongBinder(uiSettings);
                return true;
            case 28: // setOnMapClickListener
                clickListener = data.readStrongBinder();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    /**
     * A marker on the map: where, its title and the hue of its pin (0 red when no icon is given).
     */
    public final class PlacedMarker extends BinderStub {
        public final LatLng position;
        public final String title;
        public final float hue;

        PlacedMarker(MarkerOptions options) {
            super("com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
            position = options.position;
            title = options.title;
            hue = options.icon == null ? 0.0f : (Float) ObjectWrapper.unwrap(options.icon.delegate);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            if (code != 1) {
                return false;
            }
            markers.remove(this); // remove
            reply.writeNoException();
            return true;
        }
    }

    /**
     * The map's UI controls, all on until the app turns them off.
     */
    public static final class Controls extends BinderStub {
        public boolean zoomControlsEnabled = true;
        public boolean myLocationButtonEnabled = true;
        public boolean scrollGesturesEnabled = true;
        public boolean compassEnabled = true;
        public boolean mapToolbarEnabled = true;

        Controls() {
            super("com.google.android.gms.maps.internal.IUiSettingsDelegate", 0);
        }

        /**
         * Only these few setters and the compass getter are answered; every other UiSettings call
         * falls through to false, whereas the Maps SDK's settings handle them all.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1:
                    zoomControlsEnabled = data.readInt() != 0;
                    break;
                case 3:
                    myLocationButtonEnabled = data.readInt() != 0;
                    break;
                case 4:
                    scrollGesturesEnabled = data.readInt() != 0;
                    break;
                case 10: // isCompassEnabled
                    reply.writeNoException();
                    reply.writeInt(compassEnabled ? 1 : 0);
                    return true;
                case 18:
                    mapToolbarEnabled = data.readInt() != 0;
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }
    }
}
