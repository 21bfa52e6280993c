package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK event that MultiTypeDelegate's unreached role uses. */
public class V4_2 {
    public final Object value;
    public final int kind;

    public V4_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
