package app.ui;

import tasks.DelayedTask;
import ads.AdLoadCallback;
import ads.errors.AdLoadError;

import android.os.Handler;
import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.splash;
import com.google.android.gms.internal.ads.c6;

/**
 * Ad load callback for the splash screen. A failed load schedules the start screen, and a loaded ad
 * gets its event forwarder before being shown on the owner
 */
public final class AdLoadCallback2
extends AdLoadCallback {
    public final splash owner;

    public AdLoadCallback2(splash splashScreen) {
        this.owner = splashScreen;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.d("ads", "onAdFailedToLoad: " + error);
        // Moves on 2000 ms later via DelayedTask code 15. The no-argument Handler posts to the
        // calling thread's Looper
        new Handler().postDelayed(new DelayedTask(this, 15), 2000L);
    }

    @Override
    public final void onAdLoaded(Object object) {
        // Any loaded object that is not a c6 throws ClassCastException
        c6 ad = (c6)object;
        AdEventForwarder forwarder = new AdEventForwarder(this, 1);
        // Installed before show(owner) so the forwarder is already in place for events raised by
        // that call
        ad.setFullScreenContentCallback(forwarder);
        ad.show(this.owner);
    }
}
