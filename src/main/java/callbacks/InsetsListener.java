/*
 * Serves as a window insets listener: on each insets pass it reads the system bar sizes and turns
 * them into the view's padding.
 */
package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the edge-to-edge content view by the system bars, so nothing is drawn under them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any padding the layout set; bars of 0, 63, 0 and 126 px give exactly those four
        // paddings.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets go back unconsumed, so child views still receive them.
        return insets;
    }
}
