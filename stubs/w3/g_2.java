package w3;

import android.view.View;

/** Stand-in for a material accessibility action that MultiTypeDelegate's unreached role uses. */
public interface g_2 {
    boolean c(View view);
}
