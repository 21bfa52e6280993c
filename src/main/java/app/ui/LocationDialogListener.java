package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

/**
 * Yes/No handler for the location-services dialog. The field which (0 for Yes, anything else for
 * No) is fixed at construction. The dialog's which argument only shadows it and is never read.
 */
public final class LocationDialogListener implements DialogInterface.OnClickListener {
    public  final int which;
    public  final MapsTestFragment fragment;

    public LocationDialogListener(MapsTestFragment fragment, int which) {
        this.which = which;
        this.fragment=fragment;
    }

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
                a_2 fragmentTransaction = new a_2(fragmentManager);
                // Same fragment swap as DialogActionListener action 1.
                fragmentTransaction.i(new DrivingModeHomeLandscapeFragment(), 2131362038);
                fragmentTransaction.c();
                fragmentTransaction.e(false);
                return;

        }
    }
}
