/*
 * Builds the crash library's error activity with a stack trace and a default config in its intent,
 * then fires ActionClickListener2 to open the details dialog. Its neutral button is pressed, and
 * the trace must land on the clipboard with the library's "copied" toast shown.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListener2Test {

    @Test
    public void crashScreenShowsTheDetailsAndCopiesThem() {
        // The activity is built from this intent, so the trace and config must be in these extras,
        // under the library's own keys, before setup.
        Intent intent = new Intent()
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get());
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();

        // The listener is built on the activity with the value 4 and clicked with a null view; the
        // dialog it opens is then read back as the latest dialog.
        new ActionClickListener2(activity, 4).onClick(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs whatever the button click posted to the main looper before the clipboard and toast
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains("java.lang.IllegalStateException: boom"));
        assertEquals(activity.getString(R.string.customactivityoncrash_error_activity_error_details_copied), ShadowToast.getTextOfLatestToast());
    }
}
