package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The numeric resource ids of the first commit resolve to the app's resources (res/values/public.xml), and the
 * manifest's launcher activity resolves.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsResolveToTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Object[][] pins = {
                {2130772028, "anim", "panel_show"},
                {2130772034, "anim", "panel_hide"},
                {2130968635, "attr", "ambientEnabled"},
                {2130969230, "attr", "iconDrawable"},
                {2130969497, "attr", "materialThemeOverlay"},
                {2130969910, "attr", "theme"},
                {2131165950, "dimen", "customactivityoncrash_error_activity_error_details_text_size"},
                {2131231118, "drawable", "ic_pause"},
                {2131231121, "drawable", "ic_play"},
                {2131362139, "id", "content_frame"},
                {2131362298, "id", "main"},
                {2131361917, "id", "banner_container"},
                {2131558484, "layout", "fragment_driving_mode_home"},
                {2131558607, "layout", "fragment_intro"},
                {2132017185, "string", "app_name"},
                {2132017273, "string", "customactivityoncrash_error_activity_error_details_title"},
                {2132017331, "string", "google_maps_key"},
        };
        for (Object[] pin : pins) {
            int id = (Integer) pin[0];
            assertEquals(pin[1] + " " + id, pin[1], resources.getResourceTypeName(id));
            assertEquals(pin[1] + " " + id, pin[2], resources.getResourceEntryName(id));
        }
        assertEquals(R.id.content_frame, 2131362139);
        assertEquals("https://example.com/privacy", resources.getString(2132017512));
    }

    @Test
    public void launcherActivityResolves() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(context.getPackageName() + ".splash", info.activityInfo.name);
    }
}
