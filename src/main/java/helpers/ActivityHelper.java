/*
 * Either listens for the ads database node on behalf of the splash activity, copying the ad unit
 * ids into the static config fields and starting the splash ad load, or only holds the start
 * screen's root and button views. The first constructor is for the listener role and leaves button
 * null; the second is the binding and sets role 0.
 */
package helpers;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.splash;
import com.google.android.gms.internal.ads.c6;

import adrequests.AdRequestBuilder;
import ads.AdRequest;
import config.BundleUtils;
import database.DataSnapshot;
import database.ValueEventListener;

/**
 * Two roles. Role 18: the splash screen's listener of the database node "ads"; it puts the ad unit
 * ids into config.BundleUtils and, while the splash is still active, loads the splash ad for the
 * splash's AdLoadCallback2. Otherwise the start screen's view binding: its root and the button
 * (bg_screen) that opens MainActivity.
 */
public final class ActivityHelper implements ValueEventListener {
    public final Object owner;
    public final int role;
    public final Object button;

    public ActivityHelper(Object owner, int role) {
        this.owner = owner;
        this.role = role;
        this.button = null;
    }

    /**
     * Binding constructor: the root is kept as owner.
     */
    public ActivityHelper(RelativeLayout root, ImageView button) {
        this.owner = root;
        this.role = 0;
        this.button = button;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        splash owner = (splash) this.owner;
        // Every change of the node overwrites all three ids, so later reads in other screens see
        // the newest values.
        BundleUtils.bannerAdUnitId = (String) snapshot.child("bannerAdUnitId").getValue();
        BundleUtils.interstitialAdUnitId = (String) snapshot.child("interstitialAdUnitId").getValue();
        BundleUtils.nativeAdUnitId = (String) snapshot.child("nativeAdUnitId").getValue();
        String splashAdUnitId = (String) snapshot.child("splashAdUnitId").getValue();
        // The ad is loaded only while firstLaunch is set and a splash id arrived; the result goes
        // to the splash's own listener.
        if (owner.firstLaunch && splashAdUnitId != null) {
            c6.load(owner, splashAdUnitId, new AdRequest(new AdRequestBuilder()), owner.listener);
        }
    }
}
