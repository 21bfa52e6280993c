package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Play services measurement internal that TimeFormatObserver's unreached branch reads. */
public class f1_2 {
    public final Object e = new Object();
    public volatile Object f;
    public Runnable c;
    public final List<Object> g = new ArrayList<>();
}
