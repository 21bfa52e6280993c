/*
 * Exercises four UI helpers under Robolectric: the popup row adapter, the text shape drawable, the
 * digital clocks' response to a 12/24-hour setting change, and EventHandler's routing of dialog
 * messages. Each test builds its object directly and checks views, pixels or recorded calls after
 * the main looper runs.
 */
package app.carplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.shapes.RectShape;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClock;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClockAMPM;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconTextAdapterTest {

    @Test
    public void rowsShowTheIconAndLabelOfTheirItem() {
        Context context = RuntimeEnvironment.getApplication();
        List<IconTextItem> items = Arrays.asList(new IconTextItem(android.R.drawable.ic_menu_add, "Map Name"),
                new IconTextItem(android.R.drawable.ic_menu_camera, "Satellite"));
        IconTextAdapter adapter = new IconTextAdapter(context, 0, items);
        // The fields are also assigned directly, so the test does not depend on what the
        // constructor stores.
        adapter.context = context;
        adapter.items = items;
        FrameLayout parent = new FrameLayout(context);
        // A null convertView makes the adapter inflate a new row for position 1.
        android.view.View row = adapter.getView(1, null, parent);
        assertEquals("Satellite", ((TextView) row.findViewById(R.id.popup_text)).getText().toString());
        // The shadow reports the resource the drawable was created from, so the icon is checked by
        // id, not by pixels.
        assertEquals(android.R.drawable.ic_menu_camera, shadowOf(((ImageView) row.findViewById(R.id.popup_icon)).getDrawable()).getCreatedFromResId());
        // a reused row is refilled, not inflated again
        assertSame(row, adapter.getView(0, row, parent));
        // Refilling swaps position 1's label for position 0's.
        assertEquals("Map Name", ((TextView) row.findViewById(R.id.popup_text)).getText().toString());
    }

    @Test
    public void textShapeFillsItsBoundsAndCentresTheText() {
        TextShapeConfig config = new TextShapeConfig();
        config.text = "W";
        config.fillColor = Color.RED;
        config.textColor = Color.WHITE;
        config.shape = new RectShape();
        // Width, height and text size are all -1; the checks below still expect the fill to cover
        // the full 120 by 80 bounds.
        config.width = -1;
        config.height = -1;
        config.textSize = -1;
        TextShapeDrawable drawable = new TextShapeDrawable(config);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 120, 80);
        drawable.draw(new Canvas(bitmap));
        // (2, 2) and (10, 40) sit near the edges, clear of a centred letter, so they must be pure
        // fill colour.
        assertEquals(Color.RED, bitmap.getPixel(2, 2));
        assertEquals(Color.RED, bitmap.getPixel(10, 40));
        int white = 0;
        // Counts white pixels in the middle 40 by 40 square, x 40 to 79 and y 20 to 59; more than
        // 20 means the letter was drawn near the centre.
        for (int x = 40; x < 80; x++) {
            for (int y = 20; y < 60; y++) {
                white += bitmap.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(white > 20);
    }

    @Test
    public void aTimeSettingChangeResetsTheClockFormats() {
        Context context = RuntimeEnvironment.getApplication();
        DigitalClock clock = new DigitalClock(context, null);
        DigitalClockAMPM amPm = new DigitalClockAMPM(context, null);
        // Both formats start as HH, so any change afterwards can only come from the settings
        // observer.
        clock.format = new SimpleDateFormat("HH");
        amPm.format = new SimpleDateFormat("HH");
        // Notifying the TIME_12_24 URI reaches the clocks' content observers, and idling the main
        // looper delivers the notification.
        context.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hh:mm", clock.format.toPattern());
        assertEquals("a", amPm.format.toPattern());
        // The size is 20 in sp, so the expected pixel size is 20 times the scaled density.
        assertEquals(20f * context.getResources().getDisplayMetrics().scaledDensity, amPm.getTextSize(), 0.01f);
    }

    @Test
    public void dialogMessagesReachTheButtonListenerOrDismiss() {
        List<String> events = new ArrayList<>();
        DialogInterface dialog = new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
                events.add("dismissed");
            }
        };
        EventHandler handler = new EventHandler();
        // target is a WeakReference, so the handler holds the dialog only while something else
        // does; here the local variable keeps it alive.
        handler.target = new WeakReference<>(dialog);
        DialogInterface.OnClickListener listener = (d, which) -> events.add((d == dialog) + " " + which);
        // For -1 and -3 the message carries the listener, which is called with the dialog and the
        // code as which.
        handler.obtainMessage(-1, listener).sendToTarget();
        handler.obtainMessage(-3, listener).sendToTarget();
        // Code 1 with the dialog as its object dismisses it; code 5 matches nothing and records no
        // event.
        handler.obtainMessage(1, dialog).sendToTarget();
        handler.obtainMessage(5, dialog).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        // Events come out in posting order because all four messages run in turn on the main
        // looper.
        assertEquals(Arrays.asList("true -1", "true -3", "dismissed"), events);
    }
}
