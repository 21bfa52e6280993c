package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for a Mobile Ads SDK internal: the initialization callback of another process, behind its binder. */
public final class Z9 extends E5_2 implements aa {
    public Z9(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
