/*
 * Handles the clickable views of an ExtrasFragment, choosing the action by mode.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

import app.cars.CarListFragment;

import tasks.DelayedTask;

/**
 * Mode 0 opens DrivingModeMainActivity directly; 3 to 6 open the radio, the car finder, the
 * placeholder page and the cards. 1 and other values call the ad counter, then run a DelayedTask a
 * second later.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The owning fragment; each branch reaches the host activity through it at click time.
     */
    public final ExtrasFragment owner;

    public NavClickListener(ExtrasFragment owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Fragment fragment = owner;
                fragment.getClass();
                // Starts a new activity instead of replacing a fragment, so this branch needs no
                // MainActivity cast.
                fragment.startActivity(new Intent(fragment.getActivity(), DrivingModeMainActivity.class));
                return;
            case 1:
                ((MainActivity) owner.requireActivity()).showAdEvery3rdClick();
                // Example: the next button (mode 1) calls showAdEvery3rdClick, then a second later
                // runs DelayedTask with code 12.
                new Handler().postDelayed(new DelayedTask(this, 12), 1000L);
                return;
            // For modes 3 to 6, requireActivity throws when the fragment is detached and the cast
            // needs a MainActivity host; replaceFragment gets a new instance on each tap.
            case 3:
                ((MainActivity) owner.requireActivity()).replaceFragment(new MainRadioPlayerFragment());
                return;
            case 4:
                ((MainActivity) owner.requireActivity()).replaceFragment(new CarListFragment());
                return;
            case 5:
                ((MainActivity) owner.requireActivity()).replaceFragment(new PlaceholderFragment());
                return;
            case 6:
                ((MainActivity) owner.requireActivity()).replaceFragment(new CardsFragment());
                return;
            // Mode 2, the back button, has no case of its own and lands here with code 13.
            default:
                ((MainActivity) owner.requireActivity()).showAdEvery3rdClick();
                new Handler().postDelayed(new DelayedTask(this, 13), 1000L);
        }
    }
}
