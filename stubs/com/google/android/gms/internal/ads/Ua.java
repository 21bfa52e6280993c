package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's mediation listener: zzp the ad opened, zzf the ad closed. */
public interface Ua {
    void zzp();

    void zzf();
}
