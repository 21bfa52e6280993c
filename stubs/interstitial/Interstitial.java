package interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadCallback;
import ads.AdRequest;
import ads.LoadCallback;
import ads.errors.AdLoadError;

import com.google.android.gms.internal.ads.ha;

/**
 * Stand-in for the Mobile Ads SDK's interstitial (no network). A load answers on the main looper:
 * with an ad (an ha) when an ad unit id is given, else with an error. show(activity) reports the
 * ad shown and, as the ad covers the activity, dismissed when that activity is resumed again; an
 * ad shows once, a second show fails.
 */
public class Interstitial {
    public final String adUnitId;
    public final AdRequest request;
    public LoadCallback fullScreenContentCallback;
    public boolean shown;

    protected Interstitial(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // The context and request are not used, so any non-empty ad unit id loads.
        deliver(new ha(adUnitId, request), callback);
    }

    protected static void deliver(Interstitial ad, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new AdLoadError(1, "No ad unit id"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(LoadCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        LoadCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return;
        }
        shown = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdDismissed();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        // Only onAdShown is reported; the Mobile Ads SDK also reports an impression and clicks,
        // which never arrive here.
        if (callback != null) {
            callback.onAdShown();
        }
    }
}
