package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import virtualviews.VirtualViewHelper;

/**
 * Bridges the platform node-provider callbacks to a VirtualViewHelper, which handles every call.
 */
public final class AccessibilityProvider extends AccessibilityNodeProvider {
    public final VirtualViewHelper delegate;

    public AccessibilityProvider(VirtualViewHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // Only dereferences the delegate, so a null delegate throws; no extra data is added to the
        // node.
        this.delegate.getClass();
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper node = this.delegate.createNodeInfo(virtualViewId);
        // A null wrapper means there is no node for this id, and null goes back to the framework.
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.delegate.getClass();
        // Text search never finds anything here; null is returned for every query.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper node = this.delegate.findFocusedNode(focus);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}
