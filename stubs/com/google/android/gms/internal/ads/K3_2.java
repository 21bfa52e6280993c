package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK listener that MultiTypeDelegate's unreached role uses. */
public interface K3_2 {
}
