package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.HomeMenuFragment;

/** The start: splash, then the start screen, then MainActivity's home menu, each opened by the one before. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void splashLeadsToTheHomeMenu() {
        splash splash = Robolectric.buildActivity(splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        StartScreenActivity start = follow(splash, StartScreenActivity.class);
        assertTrue(splash.isFinishing());

        start.findViewById(R.id.bg_screen).performClick();
        AppCompatActivity main = follow(start, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(2131362139) instanceof HomeMenuFragment);
    }
}
