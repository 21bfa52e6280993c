package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK event sink that MultiTypeDelegate's unreached role uses. */
public interface kE {
    void a1(Object event);
}
