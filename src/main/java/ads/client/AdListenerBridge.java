/*
 * Adapts listener stub events to a FullScreenCallback: clicks, closes, impressions, leaving the
 * app and opening pass through under the same names, and an error parcel from onResult reaches the
 * callback as onAdFailed after conversion with toAdError. A null callback is allowed and turns
 * every forwarded event into a no-op.
 */
package ads.client;

import ads.FullScreenCallback;

public final class AdListenerBridge extends AdListenerStub {
    public final FullScreenCallback listener;

    public AdListenerBridge(FullScreenCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        FullScreenCallback fullScreenCallback = this.listener;
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        FullScreenCallback fullScreenCallback = this.listener;
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdClosed();
        }
    }

    /**
     * Completion, skip and numeric error codes are accepted but not passed on, so the callback
     * never hears of them from this class.
     */
    @Override
    public final void onAdCompleted() {
    }

    @Override
    public final void onAdImpression() {
        FullScreenCallback fullScreenCallback = this.listener;
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdLeftApp() {
        FullScreenCallback fullScreenCallback = this.listener;
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdLeftApp();
        }
    }

    @Override
    public final void onAdOpened() {
        FullScreenCallback fullScreenCallback = this.listener;
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdOpened();
        }
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onError(int errorCode) {
    }

    /**
     * Failures arrive here rather than through onError; the parcel is converted only when a
     * callback is present.
     */
    @Override
    public final void onResult(AdErrorParcel adErrorParcel) {
        FullScreenCallback fullScreenCallback = this.listener;
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdFailed(adErrorParcel.toAdError());
        }
    }
}
