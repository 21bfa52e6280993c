package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Mobile Ads SDK's native ad options: the defaults, as the app sets none. */
public final class Na {

    /**
     * Also stands in for the adapter creator's binder decoding: null for null, the local creator
     * when the binder lives in this process, else the remote binder itself.
     */
    public static Pa l4(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        return local instanceof Pa ? (Pa) local : () -> binder;
    }
}
