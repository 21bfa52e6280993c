/*
 * Switches DrivingModeMainActivity between its driving-mode screens. Index 0 shows home, 1 maps, 2
 * the music list and 3 contacts, while any other value, negatives included, shows weather. Each
 * click builds a new fragment instance and hands it to addFragment.
 */
package app.ui;

import android.view.View;

import app.radio.MusicListFragment;
import app.weather.WeatherFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

public final class DrivingModeNavListener implements View.OnClickListener {
    public final int index;
    /**
     * Held for the listener's lifetime, so the listener keeps the activity reachable.
     */
    public final DrivingModeMainActivity activity;

    public DrivingModeNavListener(DrivingModeMainActivity drivingModeMainActivity,int index) {
        this.index = index;
        this.activity = drivingModeMainActivity;
    }

    @Override
    public final void onClick(View view) {
        DrivingModeMainActivity drivingModeMainActivity = activity;
        switch (index) {
            case 0:
                int i = DrivingModeMainActivity.INITIAL_STATE;
                // getClass only forces a NullPointerException when the activity is null, before
                // addFragment is reached.
                drivingModeMainActivity.getClass();
                // Example: tapping the index 0 button twice passes two separate
                // DrivingModeHomeLandscapeFragment instances.
                drivingModeMainActivity.addFragment(new DrivingModeHomeLandscapeFragment());
                break;
            case 1:
                int i2 = DrivingModeMainActivity.INITIAL_STATE;
                drivingModeMainActivity.getClass();
                drivingModeMainActivity.addFragment(new MapsTestFragment());
                break;
            case 2:
                int i3 = DrivingModeMainActivity.INITIAL_STATE;
                drivingModeMainActivity.getClass();
                drivingModeMainActivity.addFragment(new MusicListFragment());
                break;
            case 3:
                int i4 = DrivingModeMainActivity.INITIAL_STATE;
                drivingModeMainActivity.getClass();
                drivingModeMainActivity.addFragment(new ContactListFragment());
                break;
            default:
                int i5 = DrivingModeMainActivity.INITIAL_STATE;
                drivingModeMainActivity.getClass();
                drivingModeMainActivity.addFragment(new WeatherFragment());
        }
    }
}
