/*
 * Checks WaveIconView with native graphics, so pixels drawn into a real bitmap can be read back.
 * One test attaches the view, lays it out at 100 by 100, and draws once. It then runs the looper
 * to watch the water level rise and refill. The other test checks that building the view without
 * its iconDrawable attribute fails.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveIconViewTest {

    @Test
    public void theWaveRisesThroughTheIconAndStartsAgainWhenFull() {
        // The icon is a plain black color, so every drawn pixel is either black or transparent.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.iconDrawable, "@android:color/black").build();
        WaveIconView view = new WaveIconView(RuntimeEnvironment.getApplication(), attrs);
        // The view is never added to a window, so the attach callback is called directly to start
        // its refresh messages.
        view.onAttachedToWindow();
        view.layout(0, 0, 100, 100);
        // After a 100-pixel-high layout the water starts at the bottom edge, 100, and the wave
        // height comes out as 12.
        assertEquals(100f, view.waterLevel, 0f);
        assertEquals(12f, view.waveHeight, 0.01f);

        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // A single draw raises the level by one pixel, from 100 to 99.
        assertEquals(99f, view.waterLevel, 0.01f);
        // at x 95 the second wave crest lifts the water to about y 93
        assertEquals(Color.BLACK, screen.getPixel(95, 98));
        // Near the top, the icon area above the water is still empty.
        assertEquals(Color.TRANSPARENT, screen.getPixel(50, 10));

        // the refresh message keeps coming every 20 ms; once the water is above the top it refills
        view.waterLevel = -13f;
        // -13 is more than the 12-pixel wave height above the top. 30 ms lets at least one 20 ms
        // message run, and that message resets the level to 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(100f, view.waterLevel, 0f);
        view.onDetachedFromWindow();
    }

    @Test
    public void refusesAViewWithoutItsIcon() {
        // With an empty attribute set, the constructor throws a NullPointerException whose message
        // names the missing attribute.
        assertEquals("iconDrawable must be set", assertThrows(NullPointerException.class,
                () -> new WaveIconView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())).getMessage());
    }
}
