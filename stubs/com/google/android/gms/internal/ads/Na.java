package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's native ad options: the defaults, as the app sets none. */
public final class Na {
}
