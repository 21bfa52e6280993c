package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK listener holder that MultiTypeDelegate's unreached role uses. */
public interface Rd {
    void c(K3_2 listener);
}
