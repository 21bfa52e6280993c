package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK overlay event that MultiTypeDelegate's unreached role uses. */
public class Cv {
    public int a;
    public String b;
}
