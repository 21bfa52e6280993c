/*
 * Builds StartScreenActivity under Robolectric and checks the ad request placed in its banner
 * container, the tap on its background, and its settings menu item. The second test hooks the
 * activity's layout inflater through a lifecycle callback, so the inflated layout has no view with
 * the banner container's id. It then checks that creating the activity fails with the missing-view
 * message for that id.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdView;

/** The start screen's required views, its bottom collapsible banner, its start tap and its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenJobsTest {

    /**
     * Takes the banner container's first child as an AdView and returns the first network-extras
     * bundle of its request. It throws if the container is empty or its child is not an AdView.
     */
    private static Bundle bannerExtras(StartScreenActivity activity) {
        LinearLayout container = activity.findViewById(R.id.banner_container);
        return ((AdView) container.getChildAt(0)).request.networkExtras.get(0);
    }

    @Test
    public void startScreenShowsBannerAndOpensMainActivity() {
        StartScreenActivity activity = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        Bundle extras = bannerExtras(activity);
        assertEquals("bottom", extras.getString("collapsible"));
        // A second activity gets a different collapsible_request_id, so each banner request
        // carries its own id.
        String otherId = bannerExtras(Robolectric.buildActivity(StartScreenActivity.class).setup().get())
                .getString("collapsible_request_id");
        assertNotEquals(otherId, extras.getString("collapsible_request_id"));

        // Tapping the background must start MainActivity, read back from the activity's queue of
        // started intents.
        activity.findViewById(R.id.bg_screen).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Selecting the settings item through the activity's menu must report success.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }

    @Test
    public void layoutWithoutBannerContainerThrows() {
        // Before onCreate, the activity's inflater is given a factory that drops the banner container's id.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                // Set in onActivityPreCreated, the factory is already in place when onCreate
                // inflates the layout.
                activity.getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        // Reads android:id as a resource id, or 0 when the tag has none.
                        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
                        // For the banner container it returns a plain LinearLayout built without
                        // the attributes, so that view has no id. For any other tag, null lets the
                        // inflater build the view as usual.
                        return id == R.id.banner_container ? new LinearLayout(context) : null;
                    }

                    @Override
                    public View onCreateView(String name, Context context, AttributeSet attrs) {
                        // The older single-method form is answered the same way: null defers to
                        // normal inflation.
                        return null;
                    }
                });
            }

            // The other callbacks are required by the interface and do nothing.
            @Override public void onActivityCreated(Activity a, Bundle s) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle s) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        Throwable error = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(StartScreenActivity.class).create());
        // Walks the cause chain to the NullPointerException raised for the missing view.
        while (!(error instanceof NullPointerException)) {
            error = error.getCause();
        }
        // The expected id is written as the package name, then ":id/banner_container".
        assertEquals("Missing required view with ID: " + RuntimeEnvironment.getApplication().getPackageName()
                + ":id/banner_container", error.getMessage());
    }
}
