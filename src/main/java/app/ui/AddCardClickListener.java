/*
 * Handles the two buttons of the add-card screen, with the mode chosen by the caller. Mode 0 opens
 * a date picker seeded from the activity's shared calendar, and DateSetListener mode 0 writes the
 * picked month back into that calendar and the expiry picker field. Any other mode reads every
 * form field into a new Card, returns it to the caller and closes the activity.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.AddCardActivity;

public final class AddCardClickListener implements View.OnClickListener {
    public final AddCardActivity activity;
    public final int mode;

    public AddCardClickListener(AddCardActivity addCardActivity, int n) {
        this.mode = n;
        this.activity = addCardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int state = AddCardActivity.INITIAL_STATE;
                AddCardActivity activity = this.activity;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on the date last stored in the activity's calendar.
                DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(activity, 0), activity.calendar.get(1), activity.calendar.get(2), activity.calendar.get(5));
                // Spinners with the calendar view hidden give a wheel-style picker, which suits
                // choosing a month and year.
                dialog.getDatePicker().setSpinnersShown(true);
                dialog.getDatePicker().setCalendarViewShown(false);
                dialog.show();
                return;
            }
            default: {
                AddCardActivity activity = this.activity;
                String cardNumber = activity.cardNumberField.getText().toString();
                String expiry = activity.expiryField.getText().toString();
                // Strips every whitespace character, so input such as "12 / 25" is stored as
                // "12/25".
                expiry = expiry.replaceAll("\\s+", "");
                String cvv = activity.cvvField.getText().toString();
                String expiryDate = activity.expiryPickerField.getText().toString();
                String holderName = activity.holderNameField.getText().toString();
                Card card = new Card();
                card.cardNumber = cardNumber;
                card.expiry = expiry;
                card.cvv = cvv;
                card.expiryDate = expiryDate;
                card.holderName = holderName;
                // A new card starts unselected at position 0; the receiving screen decides its
                // real place.
                card.selected = false;
                card.position = 0;
                Intent intent = new Intent();
                intent.putExtra("newCard", card);
                // -1 is RESULT_OK, and the Card travels under the "newCard" key of the result
                // intent.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
        }
    }
}
