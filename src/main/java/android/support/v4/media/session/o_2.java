/*
 * Handles a loaded native ad for the activity held in owner. If that activity is destroyed or
 * finishing, the ad is destroyed without being used. Otherwise its ad unit id is logged.
 */
package android.support.v4.media.session;

import android.app.Activity;
import android.util.Log;

import ads.NativeAd;

/**
 * Role 19: MainActivity's native ad listener. A loaded ad is logged, and destroyed at once when the
 * activity is already gone.
 */
public final class o_2 implements NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final int role;

    public o_2(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // owner must be an Activity, or this cast throws. role is stored but is not read anywhere
        // in this class.
        Activity activity = (Activity) owner;
        if (activity.isDestroyed() || activity.isFinishing()) {
            ad.destroy();
            return;
        }
        Log.d("ads", "Native ad loaded: " + ad.adUnitId);
    }
}
