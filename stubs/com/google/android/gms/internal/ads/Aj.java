package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK event listener that MultiTypeDelegate's unreached role uses. */
public abstract class Aj implements kE {
}
