package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's initialisation listener: told once MobileAds is initialised. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
