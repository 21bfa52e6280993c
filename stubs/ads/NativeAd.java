package ads;

/** Stand-in for the Mobile Ads SDK's native ad (no network): the unit and request it was loaded for. */
public final class NativeAd {
    public final String adUnitId;
    public final AdRequest request;

    public NativeAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    /**
     * Empty here; the SDK's destroy frees the ad's resources.
     */
    public void destroy() {
    }

    /** Told of each native ad loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
