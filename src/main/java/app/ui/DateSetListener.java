package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.AddCardActivity;

/**
 * Writes a picked date back to its owner. Mode 0 expects an AddCardActivity and any other mode a
 * CardsFragment. A mismatched owner throws ClassCastException
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final int mode;
    public final Object owner;

    public DateSetListener(Object object, int n) {
        this.mode = n;
        this.owner = object;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0: {
                AddCardActivity activity = (AddCardActivity)this.owner;
                // Only the year and the 0-based DatePicker month are stored. The calendar keeps
                // the first day of the month, so a 31st never rolls over into the next month
                activity.calendar.set(1, year);
                activity.calendar.set(2, month);
                activity.calendar.set(5, 1);
                activity.expiryPickerField.setText(activity.expiryFormat.format(activity.calendar.getTime()));
                return;
            }
            default: {
                CardsFragment cardsFragment = (CardsFragment)this.owner;
                cardsFragment.calendar.set(1, year);
                cardsFragment.calendar.set(2, month);
                cardsFragment.calendar.set(5, 1);
                cardsFragment.dateField.setText(cardsFragment.dateFormat.format(cardsFragment.calendar.getTime()));
                return;
            }
        }
    }
}
