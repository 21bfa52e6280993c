/*
 * Only writes a debug line under the tag "ads" and reads nothing from the SDK.
 */
package ui;

import android.util.Log;

import com.google.android.gms.ads.OnInitializationCompleteListener;

/** Told when the Mobile Ads SDK has finished initialising. */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d("ads", "Mobile Ads initialised");
    }
}
