package R;

import android.view.View;

/** Stand-in for an androidx window insets controller that MultiTypeDelegate's unreached role uses. */
public class z_2 {
    public View z;
    public Object A;
    public final int kind;

    public z_2(View view, int kind) {
        this.z = view;
        this.kind = kind;
    }
}
