package ads;

import ads.errors.AdLoadError;

/** Stand-in for the Mobile Ads SDK's full-screen ad callback: each event does nothing unless overridden. */
public abstract class FullScreenCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApp() {
    }

    public void onAdOpened() {
    }

    public void onAdFailed(AdLoadError error) {
    }
}
