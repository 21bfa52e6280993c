package com.google.android.gms.internal.ads;

import B2.r_2;

/** Stand-in for a Mobile Ads SDK flag: a name and a default; c allows loading on the background executor. */
public final class h8 {
    public static final h8 c = new h8("ads_load_on_executor", false);

    public final String name;
    public final Object defaultValue;

    public h8(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object p() {
        return r_2.d.c.a(this);
    }
}
