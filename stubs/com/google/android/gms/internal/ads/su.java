package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import B2.b1_2;
import ads.AdRequest;
import u2.c_2;

/** Stand-in for the Mobile Ads SDK's background task; code 23 loads an ad through an AdLoader. */
public final class su implements Runnable {
    public final int code;
    public final c_2 adLoader;
    public final AdRequest request;

    public su(int code, c_2 adLoader, AdRequest request) {
        this.code = code;
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.b.O3(b1_2.a(adLoader.a, request));
        } catch (RemoteException e) {
            F2.i.e("Failed to load ad.", e);
        }
    }
}
