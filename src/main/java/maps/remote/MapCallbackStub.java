/*
 * Receives map callbacks from a remote maps service and drives a MapsTestFragment through them. A
 * stub of type 0 answers the map-ready call. It wraps the received map delegate in a
 * MapDelegateProxy stored on the fragment, configures the map and its UI settings, and starts
 * location work. It then registers a second stub of type 1 on the map, and that stub receives each
 * clicked point. The fragment's results list and dispatcher are the state both stubs share, and
 * each completed pair of points starts a driving directions request through DirectionsTask.
 */
package maps.remote;

import tasks.DelayedTask;

import com.google.android.gms.common.api.GoogleApiClient;

import app.ui.DirectionsTask;
import app.ui.FragmentHolder;

import binders.PolylineCreator;

import androidx.core.content.ContextCompat;

import descriptors.MarkerIcons;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import holders.ValueHolder;

import android.content.pm.PackageManager;
import android.os.BadParcelableException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.google.android.gms.location.LocationServices;

import mapdelegate.IGoogleMapDelegate;
import mapdelegate.IUiSettingsDelegate;

import model.MarkerOptions;

import stubs.BinderStub;

import text.TextUtil;

public final class MapCallbackStub extends BinderStub {
   /**
    * Chooses the branch in onTransact: 0 runs the map-ready path, and any other value, including
    * 1, runs the click path.
    */
   public final int listenerType;
   public final FragmentHolder fragmentHolder;

   public MapCallbackStub(FragmentHolder fragmentHolder, int listenerType) {
      // type 1 is the map click listener, anything else the map ready callback
      super(listenerType == 1 ? "com.google.android.gms.maps.internal.IOnMapClickListener"
              : "com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
      this.listenerType = listenerType;
      this.fragmentHolder = fragmentHolder;
   }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Each branch handles only code 1. Any other code returns false without reading the data
        // parcel.
        switch (this.listenerType) {
            case 0:
                IGoogleMapDelegate mapDelegate = null;
                if (code == 1) {
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // queryLocalInterface returns the object itself when the delegate lives in
                        // this process, and otherwise the raw binder is wrapped in an
                        // IGoogleMapDelegate proxy. A null binder leaves mapDelegate null, which
                        // the MapDelegateProxy constructor then rejects through checkNotNull.
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        if (local instanceof IGoogleMapDelegate) {
                            mapDelegate = (IGoogleMapDelegate) local;
                        } else {
                            mapDelegate = new IGoogleMapDelegate(binder,
                                    "com.google.android.gms.maps.internal.IGoogleMapDelegate", 5);
                        }
                    }
                    // Bytes left after the binder mean the caller sent more than this handler
                    // reads, so the call fails with BadParcelableException instead of replying;
                    // for example, 4 leftover bytes put 4 into the message.
                    int unread = data.dataAvail();
                    if (unread > 0) {
                        throw new BadParcelableException(TextUtil.withNumber(unread,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    MapsTestFragment fragment = this.fragmentHolder.fragment;
                    MapDelegateProxy dispatcher = new MapDelegateProxy(mapDelegate);
                    // The proxy must be on the fragment before the steps below, since each of them
                    // reaches the map through fragment.dispatcher.
                    fragment.dispatcher = dispatcher;
                    dispatcher.setMapType(4);
                    fragment.dispatcher.moveCamera(d1_2.u(10.0f));
                    // The steps in this block run only when fine location permission is already
                    // granted, and nothing here requests it.
                    if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        fragment.buildGoogleApiClient();
                        MapDelegateProxy proxy = fragment.dispatcher;
                        try {
                            // Goes around the proxy's own methods: int 1 is written and passed to
                            // N2 on the remote map delegate with code 22.
                            E5_2 remote = proxy.remote;
                            Parcel request = remote.K1();
                            request.writeInt(1);
                            remote.N2(request, 22);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    }
                    // UI settings are written straight to the settings delegate binder
                    ValueHolder settings = fragment.dispatcher.getUiSettings();
                    // getUiSettings keeps its holder after the first call, so this block and the
                    // four after it reach the same settings delegate and only the first one
                    // triggers a remote fetch.
                    try {
                        E5_2 settingsDelegate = (IUiSettingsDelegate) settings.value;
                        Parcel request = settingsDelegate.K1();
                        request.writeInt(1);
                        settingsDelegate.N2(request, 1);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // Each settings call writes one int and differs only in the code given to N2:
                    // 1 with code 1 above, then 0 with 3, 0 with 18 and 1 with 4.
                    ValueHolder settings1 = fragment.dispatcher.getUiSettings();
                    try {
                        E5_2 settingsDelegate = (IUiSettingsDelegate) settings1.value;
                        Parcel request = settingsDelegate.K1();
                        request.writeInt(0);
                        settingsDelegate.N2(request, 3);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    ValueHolder settings2 = fragment.dispatcher.getUiSettings();
                    try {
                        E5_2 settingsDelegate = (IUiSettingsDelegate) settings2.value;
                        Parcel request = settingsDelegate.K1();
                        request.writeInt(0);
                        settingsDelegate.N2(request, 18);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    ValueHolder settings3 = fragment.dispatcher.getUiSettings();
                    try {
                        E5_2 settingsDelegate = (IUiSettingsDelegate) settings3.value;
                        Parcel request = settingsDelegate.K1();
                        request.writeInt(1);
                        settingsDelegate.N2(request, 4);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    ValueHolder settings4 = fragment.dispatcher.getUiSettings();
                    try {
                        E5_2 settingsDelegate = (IUiSettingsDelegate) settings4.value;
                        // This call goes through j0 so a result parcel comes back; its int is read
                        // and dropped, and the parcel is recycled.
                        Parcel settingsReply = settingsDelegate.j0(settingsDelegate.K1(), 10);
                        settingsReply.readInt();
                        settingsReply.recycle();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // DelayedTask of kind 14 is posted to run once, 5000 ms later, on a Handler
                    // tied to the calling thread's Looper; Handler() throws if that thread has
                    // none.
                    new Handler().postDelayed(
                            new DelayedTask(fragment, 14), 5000L);
                    fragment.requestLocationUpdates();
                    MapDelegateProxy proxy = fragment.dispatcher;
                    // A fresh FragmentHolder around the same fragment goes to the click stub, so
                    // clicks update this fragment's results and dispatcher.
                    FragmentHolder holder = new FragmentHolder(fragment);
                    E5_2 remote = proxy.remote;
                    try {
                        MapCallbackStub clickListener = new MapCallbackStub(holder, 1);
                        Parcel request = remote.K1();
                        // The type 1 stub is written into the request and passed with code 28,
                        // after which map clicks arrive in the default branch below.
                        PolylineCreator.writeValue(request, clickListener);
                        remote.N2(request, 28);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    fragment.checkLocationEnabled();
                    GoogleApiClient apiClient = fragment.googleApiClient;
                    // With no client, one is built. Location updates are removed only when an
                    // existing client is already connected.
                    if (apiClient == null) {
                        fragment.buildGoogleApiClient();
                    } else {
                        if (apiClient.isConnected()) {
                            GoogleApiClient client = fragment.googleApiClient;
                            LocationServices.FusedLocationApi.removeLocationUpdates(client, fragment);
                        }
                    }
                    reply.writeNoException();
                    return true;
                }
                return false;
            default:
                     if (code == 1) {
                    Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                    // A leading zero int means no point was sent and leaves point null; otherwise
                    // LatLng.CREATOR reads the point from the rest of the parcel.
                    LatLng point = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                    int unread = data.dataAvail();
                    if (unread > 0) {
                        throw new BadParcelableException(TextUtil.withNumber(unread,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    MapsTestFragment fragment = this.fragmentHolder.fragment;
                    ArrayList<LatLng> results = fragment.results;
                    // This branch keeps results to at most two points. With two already present,
                    // the next click clears both the list and the map markers before it is added,
                    // so tapping A, B, C leaves only C, now the new origin.
                    if (results.size() > 1) {
                        results.clear();
                        fragment.dispatcher.clear();
                    }
                    results.add(point);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(point);
                    // The first point gets defaultMarker(120.0f) and the second
                    // defaultMarker(0.0f), so origin and destination show different icons.
                    markerOptions.icon = results.size() == 1 ? MarkerIcons.defaultMarker(120.0f)
                            : MarkerIcons.defaultMarker(0.0f);
                    fragment.dispatcher.createMarker(markerOptions);
                    // Once two points exist, index 0 is the origin and index 1 the destination.
                    if (results.size() >= 2) {
                        LatLng origin = results.get(0);
                        LatLng dest = results.get(1);
                        StringBuilder sb = new StringBuilder();
                        sb.append("origin=");
                        sb.append(origin.latitude);
                        sb.append(",");
                        sb.append(origin.longitude);
                        String originStr = sb.toString();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("destination=");
                        sb2.append(dest.latitude);
                        sb2.append(",");
                        sb2.append(dest.longitude);
                        String destinationStr = sb2.toString();
                        // The key is taken from a string resource of the fragment and goes only
                        // into the request URL.
                        String apiKey = "key=" + fragment.getResources().getString(2132017331);
                        // For origin 1.5,2.5 and destination 3.0,4.0 the query reads
                        // origin=1.5,2.5&destination=3.0,4.0&sensor=false&mode=driving&key=
                        // followed by the resource string.
                        String fullStr = originStr + "&" + destinationStr + "&sensor=false&mode=driving&" + apiKey;
                        // The request goes to MapsTestFragment.mapsHost, while the log line below
                        // prints the same query with a fixed host and without the key.
                        String url = MapsTestFragment.mapsHost + "/maps/api/directions/json?" + fullStr;
                        Log.d("getDirectionsUrl", "https://maps.googleapis.com/maps/api/directions/json?"
                                + originStr + "&" + destinationStr + "&sensor=false&mode=driving");
                        // DirectionsTask of kind 0 gets the URL as its only argument; this handler
                        // does not use its result and replies right after starting it.
                        new DirectionsTask(fragment, 0).execute(new String[]{url});
                    }
                    reply.writeNoException();
                    return true;
                }
                return false;
        }
    }

}
