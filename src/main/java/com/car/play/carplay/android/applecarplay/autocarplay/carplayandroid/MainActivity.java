/*
 * Hosts the app's main fragment flow in one content frame and places ads around it. onCreate sets
 * portrait with immersive navigation, starts the ads SDK, requests an interstitial, and builds and
 * loads a native ad before showing the home menu. Fragments replace each other without a back
 * stack, so onBackPressed carries its own parent map. Back from the home menu opens an exit dialog
 * with a banner ad instead of closing the app.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import B2.F_2;
import tasks.DelayedTask;
import B2.M0_2;
import B2.N0_2;
import B2.b1_2;
import B2.j;
import B2.n_2;
import B2.p;
import B2.r_2;

import adrequests.AdRequestBuilder;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import interstitial.Interstitial;

import app.cars.CarListFragment;
import app.ui.AdLoadCallback;
import app.ui.CardsFragment;
import app.ui.ConnectionFragment;
import app.ui.DialogButtonListener;
import app.ui.ExtrasFragment;
import app.ui.HomeMenuFragment;
import app.ui.HostFragment;
import app.ui.MainMenuFragment;
import ui.MobileAdsInitListener;
import app.ui.OnboardingFragment;
import app.ui.PlaceholderFragment;
import app.ui.ServicesFragment;
import app.ui.SettingsIntroFragment;
import app.ui.ToolsFragment;
import app.ui.WelcomeFragment;

import config.BundleUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.session.o_2;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.t9;

import androidx.appcompat.app.AppCompatActivity;

import u2.c_2;

public class MainActivity extends AppCompatActivity {

    /**
     * A new banner view is created each time the exit dialog is built.
     */
    public AdView adView;
    public LinearLayout adContainer;

    public final Handler handler = new Handler();


    /**
     * Static, so it is shared by every instance of this activity. It stays null until a load
     * assigns it, which showAdEvery3rdClick checks.
     */
    public static Interstitial interstitialAd;

    /**
     * The counter lives in a static field of BundleUtils, so it keeps counting across activity
     * instances. Clicks 1 and 2 do nothing, and click 3 schedules the ad. A click made while no ad
     * is loaded still counts, so the next chance comes at click 6.
     */
    public final void showAdEvery3rdClick() {
        BundleUtils.clickCount++;

        if (BundleUtils.clickCount % 3 == 0) {
            if (interstitialAd != null) {
                // The handler was created on the main thread, so the task runs there after a 500
                // ms delay.
                handler.postDelayed(new DelayedTask(this, 13), 500);
            }
        }

    }

    /**
     * No back stack entry is added, so the system back press would leave the activity.
     * onBackPressed supplies the navigation instead.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.commit();
    }

    /**
     * Each known fragment leads to a fixed predecessor. Unknown fragments, or an empty frame, make
     * back do nothing, because super is never called.
     */
    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ToolsFragment) {
            replaceFragment(new ConnectionFragment());
        } else if (fragment instanceof HostFragment) {
            replaceFragment(new ExtrasFragment());
        } else if (fragment instanceof CardsFragment) {
            replaceFragment(new ExtrasFragment());
        } else if (fragment instanceof ExtrasFragment) {
            replaceFragment(new ToolsFragment());
        } else if (fragment instanceof MainMenuFragment) {
            replaceFragment(new HostFragment());
        } else if (fragment instanceof CarListFragment) {
            replaceFragment(new ExtrasFragment());
        } else if (fragment instanceof WelcomeFragment) {
            replaceFragment(new MainMenuFragment());
        } else if (fragment instanceof SettingsIntroFragment) {
            replaceFragment(new MainMenuFragment());
        } else if (fragment instanceof OnboardingFragment) {
            replaceFragment(new MainMenuFragment());
        } else if (fragment instanceof ConnectionFragment) {
            replaceFragment(new ServicesFragment());
        } else if (fragment instanceof ServicesFragment) {
            replaceFragment(new HomeMenuFragment());
        } else if (fragment instanceof PlaceholderFragment) {
            replaceFragment(new ExtrasFragment());
        }else if (fragment instanceof HomeMenuFragment) {
            // The view is inflated with no parent, so the dialog becomes its parent when it is
            // shown.
            View dialogView = LayoutInflater.from(this).inflate(2131558590, null);

            adContainer = dialogView.findViewById(2131361917);

            if (adContainer != null) {
                adView = new AdView(this);
                adView.setAdUnitId(BundleUtils.bannerAdUnitId);
                AdSize adSize;
                if (adContainer == null) {
                    adSize = AdSize.BANNER;
                } else {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    // For example, a width of 1080 px at density 2.75 gives (int) 392.7, so 392 dp
                    // is requested as the adaptive width.
                    float density = displayMetrics.density;
                    int width = adContainer.getWidth();
                    // Falls back to the screen width while the container has not been laid out yet
                    adSize = AdSize.getAdaptiveBannerSize(this, (int) ((width <= 0 ? displayMetrics.widthPixels : width) / density));
                }
                adView.setAdSize(adSize);
                adContainer.addView(adView);
                adView.loadAd(new AdRequest(new AdRequestBuilder()));
            }

            // Being cancelable lets back or an outside tap dismiss the dialog without using any of
            // its three buttons.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();


            RelativeLayout shareApp = dialogView.findViewById(2131362484);
            RelativeLayout rateUs = dialogView.findViewById(2131362742);
            RelativeLayout exitApp = dialogView.findViewById(2131362394);


            // Each listener gets the dialog as well, so it can close it; the indexes 0, 1 and 2
            // tell the three buttons apart.
            shareApp.setOnClickListener(new DialogButtonListener(this,dialog,0));
            rateUs.setOnClickListener(new DialogButtonListener(this,dialog,1));
            exitApp.setOnClickListener(new DialogButtonListener(this,dialog,2));

            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(2131558432);

        // The SDK is started before any request below is made.
        MobileAds.initialize(this, new MobileAdsInitListener());

        // The load runs asynchronously; its result reaches the callback, which holds this
        // activity.
        Interstitial.load(this, BundleUtils.interstitialAdUnitId, new AdRequest(new AdRequestBuilder()), new AdLoadCallback(this));

        String adUnitId = BundleUtils.nativeAdUnitId;

        n_2 nativeAdRequest = p.f.b;
        Na options = new Na();

        F_2 nativeAdLoader = (F_2) new j(nativeAdRequest, this, adUnitId, options).d(this, false);

        o_2 nativeAdCallback = new o_2(this, 19);
        try {
            // If registering the listener fails, the error is logged and setup continues without
            // it.
            nativeAdLoader.P3(new t9(nativeAdCallback, 1));
        } catch (RemoteException e) {
            F2.i.h("Failed to add google native ad listener", e);
        }

        c_2 adLoader;
        try {
            // In both branches adLoader ends up non-null, so the load below always has a loader to
            // use.
            adLoader = new c_2(this, nativeAdLoader.zze());
        } catch (RemoteException e) {
            F2.i.e("Failed to build AdLoader.", e);
            N0_2 colossusAdListener = new N0_2();
            adLoader = new c_2(this, new M0_2(colossusAdListener));
        }
        AdRequestBuilder adBuilder = new AdRequestBuilder();
        // A test device id is added only to this native ad request; the interstitial and banner
        // requests use plain builders.
        adBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = new AdRequest(adBuilder);

        Context context = adLoader.a;
        K7.a(context);
        // Loads on the background executor when the flags allow it, otherwise loads directly
        loadAd:
        {
            if ((Boolean) h8.c.p()) {
                if ((Boolean) r_2.d.c.a(K7.T9)) {
                    F2.c_2.b.execute(new su(23, adLoader, adRequest));
                    // The labelled break skips the direct load, so the ad is requested only once
                    // whichever path is taken.
                    break loadAd;
                }
            }

            try {
                adLoader.b.O3(b1_2.a(context, adRequest));
            } catch (RemoteException e) {
                // A failed load is only logged; the activity carries on and shows the home menu.
                F2.i.e("Failed to load ad.", e);
            }
        }


        // The home menu is shown only after the ad setup has been started.
        replaceFragment(new HomeMenuFragment());
    }
}
