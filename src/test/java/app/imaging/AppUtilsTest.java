/*
 * Exercises AppUtils' static helpers: colour arithmetic, theme attribute lookup with and without a
 * fallback, flag-to-index conversion, path splitting and joining, boolean-byte coding, the ensure
 * check and SingletonProvider's shared instance. The last test builds a Glide Registry through
 * AppUtils.buildRegistry with a module that captures the registry it is handed.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.module.GlideModule;
import com.google.android.material.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void colourHelpers() {
        // Alpha 200 scaled by 128 comes out as 100, so 128 acts as one half.
        assertEquals(100, Color.alpha(AppUtils.scaleAlpha(Color.argb(200, 1, 2, 3), 128)));
        // The ratio weights the third argument: red is 0.4 × 255 = 102 and blue is 0.6 × 255 =
        // 153.
        assertEquals(Color.rgb(102, 0, 153), AppUtils.blendColor(0.4f, Color.BLUE, Color.RED));
        // Transparent black and mid grey both count as dark, so the light threshold lies above mid
        // grey.
        assertFalse(AppUtils.isLightColor(0));
        assertFalse(AppUtils.isLightColor(0xFF808080));
        assertTrue(AppUtils.isLightColor(Color.WHITE));
    }

    @Test
    public void resolvesThemeColoursAndFailsForAMissingOne() {
        Context material = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        // resolveAttrInt returns the theme's value when the attribute is defined and the given
        // default 7 otherwise, while resolveViewAttr has no default and throws instead.
        assertEquals(0xFF6200EE, AppUtils.resolveAttrInt(material, R.attr.colorPrimary, 7));
        assertEquals(0xFF6200EE, AppUtils.resolveViewAttr(new View(material), R.attr.colorPrimary));
        Context plain = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault);
        assertEquals(7, AppUtils.resolveAttrInt(plain, R.attr.colorPrimary, 7));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.resolveViewAttr(new View(plain), R.attr.colorPrimary));
    }

    @Test
    public void smallHelpersAndTheirChecks() {
        // Single-bit flags map to their bit position (256 is bit 8); 3 sets two bits and is
        // rejected with the message below.
        assertEquals(0, AppUtils.flagToIndex(1));
        assertEquals(8, AppUtils.flagToIndex(256));
        assertEquals("type needs to be >= FIRST and <= LAST, type=3",
                assertThrows(IllegalArgumentException.class, () -> AppUtils.flagToIndex(3)).getMessage());
        assertFalse(AppUtils.isInstantApp2(RuntimeEnvironment.getApplication()));
        // An empty list joins to "/", but a non-empty one joins without a leading slash; splitPath
        // drops the empty pieces left by leading, doubled and trailing slashes.
        assertEquals("/", AppUtils.joinPath(Collections.emptyList()));
        assertEquals("a/b", AppUtils.joinPath(AppUtils.splitPath("/a//b/")));
        // null, false and true code as -1, 0 and 1; a byte outside that coding, such as 2, decodes
        // to null.
        assertEquals(Arrays.asList(-1, 0, 1), Arrays.asList((int) AppUtils.booleanToByte(null), (int) AppUtils.booleanToByte(false), (int) AppUtils.booleanToByte(true)));
        assertEquals(Boolean.TRUE, AppUtils.byteToBoolean((byte) 1));
        assertNull(AppUtils.byteToBoolean((byte) 2));
        // A true condition neither throws nor needs its format arguments; a false one throws
        // AssertionError with the formatted message after "hardAssert failed: ".
        AppUtils.ensure(true, "unused %s");
        assertEquals("hardAssert failed: bad 5", assertThrows(AssertionError.class, () -> AppUtils.ensure(false, "bad %d", 5)).getMessage());
        // A view's context yields the same provider as the application.
        assertSame(SingletonProvider.getProvider(RuntimeEnvironment.getApplication()), SingletonProvider.getProvider(new View(RuntimeEnvironment.getApplication()).getContext()));
    }

    @Test
    public void buildRegistryRegistersTheImageComponentsAndRunsTheModules() {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        Registry[] seen = new Registry[1];
        GlideModule module = new GlideModule() {
            @Override
            public void registerComponents(Context context, Glide glide, Registry registry) {
                seen[0] = registry;
            }

            @Override
            public void applyOptions(Context context, GlideBuilder builder) {
            }
        };
        // buildRegistry must pass the registry it returns to each module's registerComponents.
        Registry registry = AppUtils.buildRegistry(glide, Collections.singletonList(module));
        assertSame(registry, seen[0]);
        // Expects two header parsers, loaders for both File and file-Uri models, a ByteBuffer
        // rewinder and a File-to-Drawable decode path.
        assertEquals(2, registry.getImageHeaderParsers().size());
        assertFalse(registry.getModelLoaders(new File("photo.png")).isEmpty());
        assertFalse(registry.getModelLoaders(Uri.parse("file:///photo.png")).isEmpty());
        assertTrue(registry.getRewinder(ByteBuffer.allocate(4)) instanceof ByteBufferRewinder);
        assertFalse(registry.getRegisteredResourceClasses(File.class, Object.class, Drawable.class).isEmpty());
    }
}
