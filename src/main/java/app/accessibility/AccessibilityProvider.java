/*
 * Adapts the platform AccessibilityNodeProvider callbacks to a compat provider. Callbacks that
 * return a node unwrap the compat node into its platform AccessibilityNodeInfo, and actions pass
 * straight through to the delegate.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * Bridges the platform node-provider callbacks to an AccessibilityNodeProviderCompat, which handles every call.
 */
public final class AccessibilityProvider extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat delegate;

    public AccessibilityProvider(AccessibilityNodeProviderCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // Only touches the delegate, so a null delegate throws NullPointerException; nothing is
        // added to info.
        this.delegate.getClass();
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat node = this.delegate.createAccessibilityNodeInfo(virtualViewId);
        // A null compat node means there is no node for this id, so null is returned instead of
        // calling unwrap.
        if (node == null) {
            return null;
        }
        return node.unwrap();
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // No search is made; after the same null check on the delegate, callers always get null.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat node = this.delegate.findFocus(focus);
        if (node == null) {
            return null;
        }
        return node.unwrap();
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Returns the delegate's result unchanged.
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}
