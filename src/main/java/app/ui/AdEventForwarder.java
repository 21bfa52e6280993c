/*
 * Forwards ad content events to one of three targets, chosen by kind. Kind 0 serves MainActivity's
 * interstitial and expects callbackTarget to be an AdLoadCallback. Kind 1 serves the splash screen
 * through an AdLoadCallback2. Kind 2, which the adapter constructor also sets, forwards to a
 * mediation InterstitialListener that must be a ct. If the target has the wrong type for its kind,
 * the cast throws ClassCastException when an event arrives.
 */
package app.ui;

import android.os.RemoteException;
import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.splash;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ua;
import com.google.android.gms.internal.ads.ct;

import adlog.AdLog;
import adrequests.AdRequestBuilder;
import ads.AdRequest;
import ads.LoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import config.BundleUtils;
import interstitial.Interstitial;
import mediation.InterstitialListener;

public final class AdEventForwarder extends LoadCallback {

    public final int kind;
    /**
     * Held as Object and cast according to kind inside each callback.
     */
    public final Object callbackTarget;

    public AdEventForwarder(Object loadCallback, int kind) {
        super();
        this.kind = kind;
        this.callbackTarget = loadCallback;
    }

    @Override
    public void onAdFailedToShow() {
        // Only kind 0 logs a failure; the other kinds ignore it.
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
                // Clears the shared interstitial reference once that ad has been shown.
                MainActivity.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                ct adImpl = (ct) (InterstitialListener) this.callbackTarget;
                adImpl.getClass();
                // Throws unless called on the main thread, and this check runs before the listener
                // is touched.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    // keeps the RemoteException handler legal for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ua) adImpl.x).zzp();
                    return;
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so the event is dropped rather
                    // than rethrown.
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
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
                // After dismissal a fresh interstitial is loaded with a new AdLoadCallback, which
                // stores it back into MainActivity.interstitialAd when it loads.
                AdRequest request = new AdRequest(new AdRequestBuilder());
                String str = BundleUtils.interstitialAdUnitId;
                Interstitial.load(activity, str, request, new AdLoadCallback(activity));
                return;
            case 1:
                splash splash = ((AdLoadCallback2) callbackTarget).owner;
                // Marks the splash as loaded, then moves on with navigateToStart.
                splash.loaded = true;
                splash.navigateToStart();
                return;
            default:
                ct adImpl = (ct) (InterstitialListener) this.callbackTarget;
                adImpl.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    // keeps the RemoteException handler legal for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ua) adImpl.x).zzf();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
        }
    }

    /**
     * The adapter argument is ignored; only the listener is kept, and kind is fixed at 2.
     */
    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener listener) {
        super();
        kind = 2;
        this.callbackTarget = listener;
    }
}
