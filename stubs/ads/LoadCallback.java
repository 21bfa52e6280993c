package ads;

/** Stand-in for the Mobile Ads SDK's full-screen content callback: a shown ad's events. */
public abstract class LoadCallback {
    /**
     * No error argument here, unlike the SDK's, which passes an AdError.
     */
    public abstract void onAdFailedToShow();

    public abstract void onAdShown();

    public abstract void onAdDismissed();
}
