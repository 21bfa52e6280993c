/*
 * Checks that wrapWithOverlay puts a context in a ContextThemeWrapper carrying the
 * materialThemeOverlay style named in the attributes. An already wrapped context comes back
 * unchanged, and the base context itself comes back when the attributes name no overlay.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    @Test
    public void wrapsTheContextInTheOverlayOnce() {
        Context base = RuntimeEnvironment.getApplication();
        int overlay = com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dark;
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(base, attrs, 0, 0);
        assertEquals(overlay, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Same instance back: a second call on a wrapped context must not stack another wrapper on
        // top of the first.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, attrs, 0, 0));
        assertSame(base, ThemeOverlayHelper.wrapWithOverlay(base, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
