package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK future callback that MultiTypeDelegate's unreached role uses. */
public interface jy {
    void zzb(Object result);

    void zza(Throwable t);
}
