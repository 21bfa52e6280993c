/*
 * Builds a context that carries a theme overlay taken from a view's attributes, then re-applies
 * the theme those attributes name on top of it.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayHelper {

    public static final int[] THEME_ATTRS = new int[]{16842752, 2130969910};
    public static final int[] OVERLAY_ATTRS = new int[]{2130969497};

    /**
     * Returns base unchanged when no overlay is set, or when base is already a ContextThemeWrapper holding that
     * same overlay, so repeated calls do not stack wrappers.
     */
    public static Context wrapWithOverlay(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayTypedArray = base.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = overlayTypedArray.getResourceId(0, 0);
        // The id is already read into overlayResId, so recycling here is safe even on the early
        // return below.
        overlayTypedArray.recycle();
        boolean skipOverlay = base instanceof ContextThemeWrapper && ((ContextThemeWrapper) base).getThemeResId() == overlayResId;
        if (overlayResId == 0 || skipOverlay) {
            return base;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(base, overlayResId);
        TypedArray themeTypedArray = base.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeResId = themeTypedArray.getResourceId(0, 0);
        int androidThemeResId = themeTypedArray.getResourceId(1, 0);
        themeTypedArray.recycle();
        // The first attribute wins when both are set; for example, ids 0 and a nonzero second id
        // select the second.
        int resultThemeResId = themeResId != 0 ? themeResId : androidThemeResId;
        if (resultThemeResId != 0) {
            // force is true, so this style's values replace any the overlay set for the same
            // attributes.
            contextThemeWrapper.getTheme().applyStyle(resultThemeResId, true);
        }
        return contextThemeWrapper;
    }
}
