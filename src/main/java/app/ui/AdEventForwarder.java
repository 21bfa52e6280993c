package app.ui;

import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.splash;

import adrequests.AdRequestBuilder;
import ads.AdRequest;
import ads.LoadCallback;
import config.BundleUtils;
import interstitial.Interstitial;

/**
 * One callback type for two owners, chosen by kind: 0 the main screen's interstitial, 1 the
 * splash screen.
 */
public final class AdEventForwarder extends LoadCallback {

    public final int kind;
    public final Object callbackTarget;

    /**
     * callbackTarget must be an AdLoadCallback for kind 0 or an AdLoadCallback2 for kind 1,
     * because onAdDismissed casts it.
     */
    public AdEventForwarder(Object loadCallback, int kind) {
        super();
        this.kind = kind;
        this.callbackTarget = loadCallback;
    }

    @Override
    public void onAdFailedToShow() {
        switch (this.kind) {
            case 0:
                Log.d("TAG", "The ad failed to show.");
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdShown() {
        switch (this.kind) {
            case 0:
                // The shared interstitial is cleared once shown; a new one is loaded only in
                // onAdDismissed.
                MainActivity.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                return;
        }
    }


    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 0:
                MainActivity activity = ((AdLoadCallback) callbackTarget).activity;
                Interstitial interstitialAd = MainActivity.interstitialAd;
                activity.getClass();
                AdRequestBuilder builder = new AdRequestBuilder();
                AdRequest request = new AdRequest(builder);
                String str = BundleUtils.interstitialAdUnitId;
                // Loads the next interstitial with a fresh request and the ad unit id from
                // BundleUtils; AdLoadCallback stores the result in the static slot.
                Interstitial.load(activity, str, request, new AdLoadCallback(activity));
                return;
            case 1:
                splash splash = ((AdLoadCallback2) callbackTarget).owner;
                // Set before openStartScreen runs, so that call already sees the flag set.
                splash.ready = true;
                splash.openStartScreen();
                return;
        }
    }
}
