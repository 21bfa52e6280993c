package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Mobile Ads SDK internal that EventHandler's unreached branch calls: keeps the first error. */
public final class Um {
    private Um() {
    }

    public static void o(AtomicReference<RuntimeException> error, RuntimeException e) {
        error.compareAndSet(null, e);
    }
}
