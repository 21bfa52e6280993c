package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK view supplier that MultiTypeDelegate's unreached role uses. */
public interface Xx {
    e4.a_2 zza_6();
}
