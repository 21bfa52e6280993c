package com.google.android.gms.internal.ads;

import ads.NativeAd;

/** Stand-in for the Mobile Ads SDK's wrapper of the app's native ad listener (kind 1: loaded native ads). */
public final class t9 {
    public final NativeAd.OnNativeAdLoadedListener listener;
    public final int kind;

    public t9(NativeAd.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void a(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
