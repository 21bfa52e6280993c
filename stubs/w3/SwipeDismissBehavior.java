package w3;

import android.view.View;

import m1.d_2;

/** Stand-in for material SwipeDismissBehavior with the direction and listener fields that MultiTypeDelegate's unreached role uses. */
public abstract class SwipeDismissBehavior extends com.google.android.material.behavior.SwipeDismissBehavior<View> {
    public int e = SWIPE_DIRECTION_ANY;
    public d_2 b;

    public boolean r(View view) {
        return canSwipeDismissView(view);
    }
}
