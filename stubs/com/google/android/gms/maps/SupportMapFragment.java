package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Stand-in for the Maps SDK's SupportMapFragment: a plain view over a MapRenderer. getMapAsync
 * hands the map delegate to the app's IOnMapReadyCallback binder (code 1) on the main looper,
 * after the caller has returned.
 */
public class SupportMapFragment extends Fragment {
    public final MapRenderer map = new MapRenderer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty FrameLayout, so nothing is drawn, whereas the Maps SDK's fragment
        // returns a view that renders the map.
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(IInterface callback) {
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                E5_2 ready = new E5_2(callback.asBinder(), "com.google.android.gms.maps.internal.IOnMapReadyCallback", 0);
                Parcel data = ready.K1();
                data.writeStrongBinder(map);
                try {
                    ready.N2(data, 1);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        });
    }
}
