package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a Mobile Ads SDK internal that HandlerExecutor posts to: a Handler on the given looper. */
public class pv extends Handler {
    public pv(Looper looper, int kind) {
        super(looper);
    }
}
