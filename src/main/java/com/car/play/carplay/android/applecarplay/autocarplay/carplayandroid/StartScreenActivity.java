/*
 * Builds the start screen: it inflates the layout, checks six required child views, binds the root
 * and the background image, then shows an adaptive banner in the bottom container and wires the
 * main button. A missing view stops onCreate with a NullPointerException naming it. The options
 * menu has one settings item that is consumed without any action.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import app.ui.ActionClickListener2;
import ui.MobileAdsInitListener;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import adrequests.AdRequestBuilder;

import bindings.BundleUtils;

import java.util.UUID;

import helpers.ActivityHelper;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

public class StartScreenActivity extends AppCompatActivity {

    public ActivityHelper binding;

    public static final int DEFAULT_VALUE = 0;

    public LinearLayout adContainer;

    public AdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so each child can be checked before the root becomes the
        // content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_start_screen, null, false);
        // missingId is set just before each lookup, so when a lookup fails it holds the id of the
        // first missing view and the nested ifs fall through to the throw.
        int missingId = R.id.btn_screen2;
        if (((ImageView) BundleUtils.findChildViewById(inflate, R.id.btn_screen2)) != null) {
            missingId = R.id.banner_container;
            if (((LinearLayout) BundleUtils.findChildViewById(inflate, R.id.banner_container)) != null) {
                missingId = R.id.bg_walking;
                if (((ImageView) BundleUtils.findChildViewById(inflate, R.id.bg_walking)) != null) {
                    missingId = R.id.bg_screen;
                    ImageView bgScreen = (ImageView) BundleUtils.findChildViewById(inflate, R.id.bg_screen);
                    if (bgScreen != null) {
                        missingId = R.id.img_walking;
                        if (((ImageView) BundleUtils.findChildViewById(inflate, R.id.img_walking)) != null) {
                            missingId = R.id.nestedSvRoot;
                            if (((LinearLayout) BundleUtils.findChildViewById(inflate, R.id.nestedSvRoot)) != null) {
                                // Reached only when all six views exist; the inflated root is
                                // taken to be a RelativeLayout.
                                RelativeLayout root = (RelativeLayout) inflate;
                                binding = new ActivityHelper(root, bgScreen);
                                setContentView(root);

                                // Looked up after setContentView, since the activity's
                                // findViewById only searches the content set there.
                                adContainer = findViewById(R.id.banner_container);

                                MobileAds.initialize(this, new MobileAdsInitListener());

                                adView = new AdView(this);

                                adView.setAdUnitId(config.BundleUtils.bannerAdUnitId);

                                // Banner width: the container's width, or the screen width before layout
                                if (Build.VERSION.SDK_INT < 30) {
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = new DisplayMetrics();
                                    display.getMetrics(outMetrics);
                                    float density = outMetrics.density;
                                    float containerWidth = adContainer.getWidth();
                                    // In onCreate the container has no width yet, so the screen
                                    // width is used: 1080 px at density 2.75 gives 392.7,
                                    // truncated to a 392 dp banner.
                                    AdSize adSize = AdSize.getAdaptiveBannerSize(this,
                                            (int) ((containerWidth == 0.0F ? outMetrics.widthPixels : containerWidth) / density));
                                    adView.setAdSize(adSize);
                                } else {
                                    // From API 30 the window bounds stand in for the older display
                                    // metrics; 1440 px wide at density 3.5 gives 411.4, truncated
                                    // to 411 dp.
                                    WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                                    Rect bounds = windowMetrics.getBounds();
                                    float containerWidth = adContainer.getWidth();
                                    AdSize adSize = AdSize.getAdaptiveBannerSize(this,
                                            (int) ((containerWidth == 0.0F ? bounds.width() : containerWidth)
                                            / getResources().getDisplayMetrics().density));
                                    adView.setAdSize(adSize);
                                }
                                adContainer.addView(adView);

                                AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                                Bundle extras = new Bundle();
                                // Asks for a bottom collapsible banner; the random UUID differs on
                                // each onCreate, so every creation sends a new request id.
                                extras.putString("collapsible", "bottom");
                                extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                                adRequestBuilder.addNetworkExtrasBundle(extras);

                                AdRequest adRequest = new AdRequest(adRequestBuilder);

                                adView.loadAd(adRequest);

                                ((ImageView) binding.button).setOnClickListener(new ActionClickListener2(this, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives package:id/name, so a missing container yields a message ending in
        // id/banner_container.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The settings item returns true without acting; any other item goes to the superclass.
        return item.getItemId() == R.id.action_settings || super.onOptionsItemSelected(item);

    }
}
