package com.google.ads.mediation;

/** Stand-in for the Mobile Ads SDK's mediation adapter base type. */
public abstract class AbstractAdViewAdapter {
}
