/*
 * Turns map operations into calls on one remote IGoogleMapDelegate. Each method takes the parcel
 * remote.K1() returns and writes its arguments. It then passes that parcel with a fixed code to
 * N2, or to j0 where a binder must be read from the result. Incoming binders become local objects
 * or proxies through queryLocalInterface. The UI settings delegate is fetched once and then kept
 * in uiSettings for later calls.
 */
package maps.remote;

import binders.IMarkerDelegate;
import binders.MarkerDelegateProxy;
import binders.PolylineCreator;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import holders.ValueHolder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;

import mapdelegate.IGoogleMapDelegate;
import mapdelegate.IUiSettingsDelegate;

import model.AlternateMarker;
import model.Marker;
import model.MarkerOptions;

/**
 * Wraps a remote map delegate. Every method rethrows RemoteException unchecked as
 * RuntimeRemoteException.
 */
public final class MapDelegateProxy {
   /**
    * Never null, because the constructor rejects a null delegate through checkNotNull.
    */
   public final IGoogleMapDelegate remote;
   /**
    * Null until the first getUiSettings call, then kept for the life of this object.
    */
   public ValueHolder uiSettings;

    public MapDelegateProxy(IGoogleMapDelegate remote) {
        new HashMap<>();
        new HashMap<>();
        Preconditions.checkNotNull(remote);
        this.remote = remote;
    }

    /**
     * Returns null when the remote side sends back no marker binder. Otherwise a markerType of 1
     * yields an AlternateMarker and any other value a Marker, both over the same delegate.
     */
    public final Marker createMarker(MarkerOptions options)  {
        try {
            IGoogleMapDelegate remote = this.remote;
            Parcel request = remote.K1();
            PolylineCreator.writeMarkerOptions(request, options);
            Parcel reply = remote.j0(request, 11);
            IBinder binder = reply.readStrongBinder();
            IMarkerDelegate markerDelegate;
            if (binder == null) {
                markerDelegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                if (local instanceof IMarkerDelegate) {
                    markerDelegate = (IMarkerDelegate) local;
                } else {
                    markerDelegate = new MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
                }
            }

            // The binder is read before recycle, since a recycled parcel's data must not be used
            // afterwards.
            reply.recycle();
            if (markerDelegate == null) {
                return null;
            } else {
                return options.markerType == 1 ? new AlternateMarker(markerDelegate) : new Marker(markerDelegate);
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Writes the holder's delegate and passes it with code 5; animateCamera differs only in using
     * code 4.
     */
    public final void moveCamera(MapDelegateHolder holder) {
        try {
            IGoogleMapDelegate remote = this.remote;
            IObjectWrapper wrapper = holder.delegate;
            Parcel request = remote.K1();
            PolylineCreator.writeValue(request, wrapper);
            remote.N2(request, 5);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends no arguments, only code 14. MapCallbackStub calls it when a new click arrives while
     * two points are already stored.
     */
    public final void clear() {
        try {
            IGoogleMapDelegate remote = this.remote;
            remote.N2(remote.K1(), 14);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Fetches over code 25 only while uiSettings is null. A null binder is still wrapped in a
     * ValueHolder and stored, so a missing settings delegate stays cached and is not requested
     * again.
     */
    public final ValueHolder getUiSettings() {
        try {
            if (this.uiSettings == null) {
                IGoogleMapDelegate remote = this.remote;
                Parcel reply = remote.j0(remote.K1(), 25);
                IBinder binder = reply.readStrongBinder();
                IUiSettingsDelegate settingsDelegate;
                if (binder == null) {
                    settingsDelegate = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (local instanceof IUiSettingsDelegate) {
                        settingsDelegate = (IUiSettingsDelegate) local;
                    } else {
                        settingsDelegate = new IUiSettingsDelegate(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
                    }
                }

                reply.recycle();
                this.uiSettings = new ValueHolder(settingsDelegate, 8);
            }

            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void animateCamera(MapDelegateHolder holder) {
        try {
            IGoogleMapDelegate remote = this.remote;
            IObjectWrapper wrapper = holder.delegate;
            Parcel request = remote.K1();
            PolylineCreator.writeValue(request, wrapper);
            remote.N2(request, 4);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Writes mapType as one int, without any range check, and passes it with code 16; the
     * map-ready handler passes 4.
     */
    public final void setMapType(int mapType) {
        try {
            IGoogleMapDelegate remote = this.remote;
            Parcel request = remote.K1();
            request.writeInt(mapType);
            remote.N2(request, 16);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

}
