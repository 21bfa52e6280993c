package app.ui;

import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;

import ads.errors.AdLoadError;
import interstitial.Interstitial;

/**
 * Puts a loaded interstitial in MainActivity's static slot and registers a kind 0 AdEventForwarder
 * for its show and dismiss events.
 */
public final class AdLoadCallback extends ads.AdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.i("ContentValues", (String) error.message);
        // On failure the slot is cleared so no earlier ad stays in it.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        MainActivity.interstitialAd = (Interstitial) obj;
        Log.i("ContentValues", "onAdLoaded");
        Interstitial interstitialAd = MainActivity.interstitialAd;
        AdEventForwarder forwarder = new AdEventForwarder(this, 0);
        interstitialAd.setFullScreenContentCallback(forwarder);
    }
}
