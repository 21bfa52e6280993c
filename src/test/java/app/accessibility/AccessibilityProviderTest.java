/*
 * Checks that AccessibilityProvider forwards node creation, focus lookup and actions to the
 * AccessibilityNodeProviderCompat it wraps, and returns that provider's answers unchanged.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityProviderTest {

    @Test
    public void bridgesThePlatformCallsToTheVirtualViews() {
        AccessibilityNodeProviderCompat views = new AccessibilityNodeProviderCompat() {
            @Override
            public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
                // Only id 3 has a node, so id 4 tests the null path through the wrapper.
                if (virtualViewId != 3) {
                    return null;
                }
                AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
                node.setText("cell 3");
                return node;
            }

            @Override
            public AccessibilityNodeInfoCompat findFocus(int focus) {
                // Every focus type gets node 3, so the focus check below shows forwarding rather
                // than a choice of node.
                return createAccessibilityNodeInfo(3);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                // True only for a click on id 3, so a true result shows that both the id and the
                // action were passed through.
                return virtualViewId == 3 && action == AccessibilityNodeInfoCompat.ACTION_CLICK;
            }
        };
        AccessibilityProvider provider = new AccessibilityProvider(views);
        assertEquals("cell 3", provider.createAccessibilityNodeInfo(3).getText().toString());
        assertNull(provider.createAccessibilityNodeInfo(4));
        assertEquals("cell 3", provider.findFocus(1).getText().toString());
        assertTrue(provider.performAction(3, AccessibilityNodeInfoCompat.ACTION_CLICK, null));
    }
}
