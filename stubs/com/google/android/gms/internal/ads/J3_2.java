package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK listener registry that MultiTypeDelegate's unreached role uses. */
public interface J3_2 {
    void q(K3_2 listener);
}
