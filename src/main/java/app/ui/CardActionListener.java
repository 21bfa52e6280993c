/*
 * Handles taps on a card row's edit and delete buttons by building an AlertDialog over the
 * CardsFragment that owns the adapter. Editing inflates dialog_edit_card, fills its five fields
 * from the card at the stored position, and passes those same EditText views to CardSaveListener,
 * which writes them back on Save. Deleting shows a Yes/No prompt whose Yes goes to
 * CardDeleteListener. The position is fixed when CardAdapter binds the row, so it must still index
 * fragment.cards when a dialog button is pressed.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import listeners.ViewClickListener;

public final class CardActionListener implements View.OnClickListener {

    // 0 edits the card, anything else asks to delete it
    public final int mode;
    /**
     * Its host must be the CardsFragment whose cards list the position indexes; both branches cast
     * it without checking.
     */
    public final CardAdapter adapter;
    public final int position;

    public CardActionListener(CardAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // getClass() is called only so that a null host throws NullPointerException here,
                // before any dialog is built.
                CardsFragment fragment = (CardsFragment) adapter.host;
                fragment.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                // The view is inflated with a null parent because setView hands it to the dialog,
                // which lays it out itself.
                View dialogView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_edit_card, null);
                builder.setView(dialogView);

                EditText cardNameInput = (EditText) dialogView.findViewById(R.id.editTextCardName);
                EditText cardNumberInput = (EditText) dialogView.findViewById(R.id.editTextCardNumber);
                EditText userNameInput = (EditText) dialogView.findViewById(R.id.editTextUserName);
                EditText validThruInput = (EditText) dialogView.findViewById(R.id.editTextValidThru);
                EditText cvvInput = (EditText) dialogView.findViewById(R.id.editTextCVV);
                // The fields are filled from the current card, so pressing Save without edits
                // writes the same values back.
                CreditCard creditCard = (CreditCard) fragment.cards.get(position);
                cardNameInput.setText(creditCard.cardName);
                cardNumberInput.setText(creditCard.cardNumber);
                userNameInput.setText(creditCard.userName);
                validThruInput.setText(creditCard.validThru);
                cvvInput.setText(creditCard.cvv);
                // The valid-thru field opens the month picker while the dialog is open.
                validThruInput.setOnClickListener(new ViewClickListener(new CardSaveListener(fragment, cardNameInput, cardNumberInput, userNameInput, validThruInput, cvvInput, position), 2));
                // The Save listener gets the same EditText views the card was loaded into, so it
                // reads whatever the user typed.
                builder.setPositiveButton("Save", new CardSaveListener(fragment, cardNameInput, cardNumberInput, userNameInput, validThruInput, cvvInput, position));
                builder.setNegativeButton("Cancel", new DialogDismissListener(0));
                builder.show();
                return;
            default:
                CardsFragment deleteFragment = (CardsFragment) adapter.host;
                deleteFragment.getClass();
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(deleteFragment.getContext());
                confirmBuilder.setTitle("Confirm Deletion");
                confirmBuilder.setMessage("Are you sure you want to delete this card?");
                // Nothing changes until Yes is pressed; No only dismisses, leaving the list and
                // the database as they were.
                confirmBuilder.setPositiveButton("Yes", new CardDeleteListener(deleteFragment, position));
                confirmBuilder.setNegativeButton("No", new DialogDismissListener(1));
                confirmBuilder.show();
                return;
        }
    }
}
