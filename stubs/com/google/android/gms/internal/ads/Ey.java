package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK error event that MultiTypeDelegate's unreached role uses. */
public class Ey {
    public final String message;
    public final int kind;

    public Ey(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
