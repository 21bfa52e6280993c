/*
 * Dispatches dialog button clicks by an action code fixed at construction, casting host to the
 * type that code needs. Codes 0 to 2 act on a MapsTestFragment: they open the system location
 * settings, swap the driving container to the landscape home screen with a back-stack entry, or
 * finish the hosting activity. Any other code treats host as the crash screen's
 * DefaultErrorActivity and copies its error details to the clipboard; ActionClickListener2 uses
 * code 3 for this.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
   public final int action;
   public final Object host;
   public DialogActionListener(Object host, int action)
   {
      this.action = action;
      this.host = host;
   }

   /**
    * The which argument, saying which button was pressed, is not consulted; only the stored action
    * decides.
    */
   public void onClick(DialogInterface dialog, int which)
   {
      int currentAction = this.action;
      Object target = this.host;
      switch(currentAction)
      {
         case 0:
         {
            Fragment fragment = (MapsTestFragment) target;
            fragment.getClass();
            fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            return;
         }

         case 1:
         {
            FragmentManager fragmentManager = ((MapsTestFragment) target).requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.driving_container, new DrivingModeHomeLandscapeFragment());
            // With the back-stack entry, pressing Back returns to the map fragment instead of
            // leaving it.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            return;
         }

         case 2:
         {
            ((MapsTestFragment) target).requireActivity().finish();
            return;
         }

         default:
         {
            DefaultErrorActivity activity = (DefaultErrorActivity) target;
            String errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
            // If the clipboard service is unavailable, nothing is copied and no confirmation toast
            // appears.
            if (clipboard != null)
            {
               clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(2132017269), errorDetails));
               Toast.makeText(activity, 2132017271, 0).show();
            }
            return;
         }
      }
   }
}
