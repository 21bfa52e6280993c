package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.AdLoadCallback;
import ads.AdRequest;
import interstitial.Interstitial;

/**
 * Stand-in for the Mobile Ads SDK's full-screen ad that the splash screen shows (no network): it
 * loads, shows and is dismissed like the interstitial.
 */
public final class c6 extends Interstitial {
    private c6(String adUnitId, AdRequest request) {
        super(adUnitId, request);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        deliver(new c6(adUnitId, request), callback);
    }
}
