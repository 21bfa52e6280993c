/*
 * Searches below a root view for an id, skipping the root itself, for view-binding code.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;

/** View-binding helper. */
public final class BundleUtils {
    /** The view with the id under one of the root's children (the root itself is not matched), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            // findViewById tests the child and then its descendants, so the first child in order
            // that holds a match wins.
            T view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
