package com.google.android.gms.internal.ads;

import ads.AdRequest;
import binder.AdService;
import interstitial.Interstitial;

/** Stand-in for the Mobile Ads SDK's interstitial as loaded: the ad with its service side (c). */
public final class ha extends Interstitial {
    public final AdService c = new AdService(this);

    public ha(String adUnitId, AdRequest request) {
        super(adUnitId, request);
    }
}
