/*
 * Handles the buttons of an AlertDialog shown by MainActivity. Action 0 opens the store, 1
 * finishes the activity's task affinity, and any other value opens StartScreenActivity; every
 * branch also dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.StartScreenActivity;

import store.StoreLauncher;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogButtonListener(MainActivity activity, AlertDialog dialog,int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StoreLauncher.launch(activity.getApplicationContext());
                dialog.dismiss();
                return;
            case 1:
                // Dismissing before finishAffinity closes the dialog while its activity is still
                // alive.
                dialog.dismiss();
                activity.finishAffinity();
                return;
            default:
                Context context = activity;
                // The activity itself serves as the Context for the explicit intent.
                context.startActivity(new Intent(context, StartScreenActivity.class));
                dialog.dismiss();
        }
    }
}
