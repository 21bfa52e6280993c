package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK entry point (no network): initialisation completes at once and
 * the listener hears of it on the main looper, as the app's ad loads expect.
 */
public final class MobileAds {
    /**
     * Ignores context; the SDK's listener also gets an InitializationStatus.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }
}
