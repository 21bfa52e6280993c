/*
 * Listens to the buttons of the location-services prompt built by MapOptionsClickListener. Value 0
 * sends the user to the system location settings. Any other value replaces the driving container
 * with the landscape home screen and keeps the map on the back stack.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

public final class LocationDialogListener implements DialogInterface.OnClickListener {
    public  final int which;
    public  final MapsTestFragment fragment;

    public LocationDialogListener(MapsTestFragment fragment, int which) {
        this.which = which;
        this.fragment=fragment;
    }

    /**
     * The dialog's which argument is ignored, because the value stored at construction decides the
     * branch. Each instance must therefore be attached to the button it was built for.
     */
    public void onClick(DialogInterface dialog, int which) {
        switch(this.which) {
            case 0:
                // YES button: open location settings
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                fragment.startActivity(intent);
                return;
            default:
                // NO button: go back to DrivingModeHomeLandscapeFragment
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.driving_container, new DrivingModeHomeLandscapeFragment());
                // Adding the transaction to the back stack lets Back return to the map.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                return;

        }
    }
}
