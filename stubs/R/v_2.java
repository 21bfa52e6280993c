package R;

import android.view.View;

/** Stand-in for androidx OnApplyWindowInsetsListener that MultiTypeDelegate's unreached role uses. */
public interface v_2 {
    y0_2 k(View view, y0_2 insets);
}
