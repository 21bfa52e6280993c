package com.google.android.gms.internal.ads;

import mediation.InterstitialListener;

/** Stand-in for the Mobile Ads SDK's mediation interstitial listener, forwarding to its listener x. */
public final class ct implements InterstitialListener {
    public final Ua x;

    public ct(Ua x) {
        this.x = x;
    }
}
