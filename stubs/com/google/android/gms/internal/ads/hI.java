package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Mobile Ads SDK internal that EventHandler's unreached branch reads. */
public class hI {
    public static final ArrayDeque<gI> g = new ArrayDeque<>();
    public static final Object h = new Object();

    public MediaCodec a;
    public final AtomicReference<RuntimeException> d = new AtomicReference<>();
    public final Gate e = new Gate();

    /** r opens the gate. */
    public static final class Gate extends ConditionVariable {
        public void r() {
            open();
        }
    }
}
