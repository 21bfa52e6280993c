/*
 * Forwards a tap on a home shortcut to the fragment's navigateTo, with the destination fixed at
 * construction.
 */
package controls;

import android.view.View;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

/**
 * Home shortcut images: mode 0 opens music, 1 contacts, 2 maps and 3 weather (navigateTo ids 1 to 4).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final DrivingModeHomeLandscapeFragment fragment;
    public final int mode;

    public ActionClickListener(DrivingModeHomeLandscapeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Ids are offset by one from the modes, so mode 2 calls navigateTo(3), the maps screen.
        fragment.navigateTo(mode + 1);
    }
}
