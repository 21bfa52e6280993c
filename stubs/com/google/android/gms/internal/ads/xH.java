package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: the three flags that FlagsParcel's unreached constructor copies. */
public class xH {
    public boolean a;
    public boolean b;
    public boolean c;
}
