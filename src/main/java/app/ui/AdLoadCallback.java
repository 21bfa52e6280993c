/*
 * Stores each loaded interstitial in MainActivity.interstitialAd and attaches a kind 0
 * AdEventForwarder to it. A failed load logs the error message and clears the reference.
 */
package app.ui;

import android.os.RemoteException;
import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.google.android.gms.internal.ads.ha;

import adlog.AdLog;
import ads.errors.AdLoadError;
import binder.AdService;
import binder.LinkRecord;
import interstitial.Interstitial;

public final class AdLoadCallback extends ads.AdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.i("ContentValues", (String) error.message);
        // After a failed load, no earlier ad stays in the shared reference.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        MainActivity.interstitialAd = (Interstitial) obj;
        Log.i("ContentValues", "onAdLoaded");
        Interstitial interstitialAd = MainActivity.interstitialAd;
        AdEventForwarder forwarder = new AdEventForwarder(this, 0);
        // The loaded ad must be an ha, or this cast throws ClassCastException.
        ha adImpl = (ha) interstitialAd;
        adImpl.getClass();
        try {
            // keeps the RemoteException handler legal for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            AdService service = adImpl.c;
            // If the ad has no service, the forwarder is never registered, so its show and dismiss
            // events are not delivered.
            if (service != null) {
                service.setContentCallback(new LinkRecord(forwarder));
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
