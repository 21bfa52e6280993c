/*
 * Dispatches a tap by the mode given at construction, casting owner to the type that mode needs; a
 * mismatched owner fails with ClassCastException at tap time, not at construction.
 */
package listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.CardSaveListener;
import app.ui.CardsFragment;
import app.ui.ConnectionFragment;
import app.ui.DateSetListener;
import app.ui.ToolsFragment;
import app.weather.WeatherFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;

import java.util.Calendar;

/**
 * Click listener whose mode picks the owner's type: 1 ConnectionFragment (opens Tools), 2
 * CardSaveListener (valid-thru date picker), 3 DrivingModeMainActivity (panel), 4 Dialog (closes
 * it), 5 ContactListFragment (adds a contact), 6 the driving home screen (leaves driving mode), 8
 * WeatherFragment (locates again).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public ViewClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                ((MainActivity) ((ConnectionFragment) owner).requireActivity()).replaceFragment(new ToolsFragment());
                return;
            case 2: {
                CardSaveListener saveListener = (CardSaveListener) owner;
                // The date picker works on the cards fragment that sits behind the save listener.
                CardsFragment fragment = saveListener.owner;
                // DateSetListener mode 1 writes the picked month into this field.
                fragment.dateField = saveListener.validThruInput;
                // The picker opens on the date held in fragment.calendar, whatever it was last set
                // to.
                DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), new DateSetListener(fragment, 1), fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH), fragment.calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                return;
            }
            case 3:
                ((DrivingModeMainActivity) owner).togglePanel();
                return;
            case 4:
                ((Dialog) owner).dismiss();
                return;
            case 5:
                ((Fragment) owner).startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
                return;
            case 6:
                ((Fragment) owner).requireActivity().finish();
                return;
            // Mode 8 and every other unlisted mode land here and treat owner as a WeatherFragment.
            default:
                ((WeatherFragment) owner).ensureLocationReady();
        }
    }
}
