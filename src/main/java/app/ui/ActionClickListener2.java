/*
 * Routes clicks from several screens through one View.OnClickListener. The action code given at
 * construction picks a branch, and each branch casts host to the type it needs, so a mismatched
 * host and action fails with ClassCastException. The branches start the main screen, clear a
 * search field, toggle a screen controller, flip password masking, show the crash screen's
 * error-details dialog, and play or pause the bound music service. The error dialog gives its copy
 * button to DialogActionListener with action 3, whose default branch copies the same details to
 * the clipboard.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.radio.MusicListFragment;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.StartScreenActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import fieldicons.PasswordFieldHolder;
import fieldicons.ScreenController;
import fieldicons.SearchBarHolder;

public final class ActionClickListener2 implements View.OnClickListener
{
   /**
    * Chooses the branch in onClick: values 0 through 5 have named branches, and any other value
    * reaches the default branch.
    */
   public final int action;
   public final Object host;
   public ActionClickListener2(Object host, int action)
   {
      this.action = action;
      this.host = host;
   }

   public void onClick(View v)
   {
      switch(this.action)
      {
         case 0:
         {
            Context st = (StartScreenActivity) this.host;
            st.getClass();
            st.startActivity(new Intent(st, MainActivity.class));
            return;
         }

         case 1:

            SearchBarHolder h = (SearchBarHolder) this.host;

            EditText searchInput = h.editText;
            // With no EditText bound, nothing is cleared and refresh() is not called either.
            if (searchInput != null) {
               Editable editable = searchInput.getText();
               if (editable != null) {
                  editable.clear();
               }

               h.refresh();
            }
            break;

         case 2:
         {
            ((ScreenController) this.host).toggle();
            return;
         }

         case 3:
         {
            PasswordFieldHolder holder = (PasswordFieldHolder) this.host;

            TextView passwordField = holder.textField;
            if (passwordField != null) {
               // The cursor position is read before the swap and put back afterwards.
               // getSelectionEnd() returns -1 when there is no selection, and the restore step
               // skips that case.
               int selectionEnd = passwordField.getSelectionEnd();
               TextView passwordField2 = holder.textField;
               // Masked text, meaning a PasswordTransformationMethod is in place, becomes plain.
               // Anything else, including no transformation at all, becomes masked.
               if (passwordField2 != null && passwordField2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  holder.textField.setTransformationMethod(null);
               } else {
                  holder.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }
               if ((selectionEnd >= 0)) {
                  holder.textField.setSelection(selectionEnd);
               }
               holder.refresh();
            }
         }
         break;

         case 4:
         {
            DefaultErrorActivity activity = (DefaultErrorActivity) this.host;

            activity.getClass();

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

            alertDialogBuilder.setTitle(alertDialogBuilder.getContext().getText(R.string.customactivityoncrash_error_activity_error_details_title));
            alertDialogBuilder.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent()));

            final Context context = alertDialogBuilder.getContext();

            // A null listener leaves the close button with the dialog's default dismiss-on-click
            // behaviour.
            alertDialogBuilder.setPositiveButton(context.getText(R.string.customactivityoncrash_error_activity_error_details_close), null);

            // Action 3 lands in DialogActionListener's default branch, which copies the error
            // details to the clipboard.
            final DialogActionListener dialogActionListener = new DialogActionListener(this.host, 3);

            alertDialogBuilder.setNeutralButton(context.getText(R.string.customactivityoncrash_error_activity_error_details_copy), dialogActionListener);

            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();

            // The message view is looked up only after show(), once the dialog has built its
            // content. If it is missing, the default text size stays.
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if ((textView != null)) {
               // COMPLEX_UNIT_PX is used because getDimension() already returns pixels.
               float dimension = activity.getResources().getDimension(2131165950);
               textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            }

         }

         break;

         case 5:
         {
            ((MusicListFragment) this.host).getClass();
            // With no bound service (not yet bound, or disconnected) there is nothing to play.
            if (MusicListFragment.service == null) {
               break;
            }
            // The button is first set to the paused state, and it ends up in the playing state
            // only if the else branch restarts playback.
            MusicListFragment.updatePlayButton(false);
            // A null mediaPlayer counts as not playing, so playback is restarted rather than
            // paused.
            if ((MusicListFragment.service.mediaPlayer != null && MusicListFragment.service.mediaPlayer.isPlaying()))
            {
               MusicListFragment.service.mediaPlayer.pause();

            }
            else {
               MusicListFragment.updatePlayButton(true);
               MusicPlayerService currentTrack = MusicListFragment.service;
               final int index = currentTrack.currentIndex;
               boolean playButton;
               if ((currentTrack != null)) {
                  playButton = true;
                  currentTrack.loadTrack(index, playButton);
                  MusicListFragment.startTrack();
                  MusicListFragment.updatePlayButton(true);
               }
            }

         }
         break;

         default: {
            ((com.google.android.material.datepicker.k_2) this.host).k();
            throw null;
         }
      }
   }
}
