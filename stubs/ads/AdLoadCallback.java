package ads;

import ads.errors.AdLoadError;

/** Stand-in for the Mobile Ads SDK's load callback of a full-screen ad: the ad, or why none came. */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
