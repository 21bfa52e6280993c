/*
 * Applies the edit dialog's Save button. It reads the five EditText views, writes their text into
 * the CreditCard at the stored position, refreshes the whole adapter, then updates the matching
 * cards row by id. backgroundResId is written back unchanged, since the dialog has no field for
 * it. The EditText instances must be the ones shown in the dialog, which CardActionListener
 * ensures by passing the views it inflated.
 */
package app.ui;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import listeners.ViewClickListener;

public final class CardSaveListener implements DialogInterface.OnClickListener {
    public final CardsFragment owner;
    public final EditText cardNameInput;
    public final EditText cardNumberInput;
    public final EditText userNameInput;
    public final EditText validThruInput;
    public final EditText cvvInput;
    /**
     * Index into owner.cards; it must still point to the edited card when Save is pressed.
     */
    public final int position;

    public CardSaveListener(CardsFragment owner, EditText cardNameInput, EditText cardNumberInput, EditText userNameInput, EditText validThruInput, EditText cvvInput, int position) {
        this.owner = owner;
        this.cardNameInput = cardNameInput;
        this.cardNumberInput = cardNumberInput;
        this.userNameInput = userNameInput;
        this.validThruInput = validThruInput;
        this.cvvInput = cvvInput;
        this.position = position;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The text is taken as entered, with no trimming or format check on any field.
        String cardName = this.cardNameInput.getText().toString();
        String cardNumber = this.cardNumberInput.getText().toString();
        String userName = this.userNameInput.getText().toString();
        EditText validThruInput = this.validThruInput;
        String validThru = validThruInput.getText().toString();
        String cvv = this.cvvInput.getText().toString();
        validThruInput.setOnClickListener(new ViewClickListener(this, 2));
        String[] whereArgs = new String[1];
        CardsFragment fragment = owner;
        // The in-memory card is changed before the database, so the screen shows the new values
        // even if the update below matches no row.
        CreditCard creditCard = (CreditCard) fragment.cards.get(this.position);
        creditCard.cardName = cardName;
        creditCard.cardNumber = cardNumber;
        creditCard.userName = userName;
        creditCard.validThru = validThru;
        creditCard.cvv = cvv;

        // notifyDataSetChanged rebinds every visible row, not just the edited one.
        fragment.adapter.notifyDataSetChanged();
        SQLiteDatabase writableDatabase = new CarDatabaseHelper(fragment.getContext(), 0).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("background_res_id", Integer.valueOf(creditCard.backgroundResId));
        contentValues.put("card_name", creditCard.cardName);
        contentValues.put("card_number", creditCard.cardNumber);
        contentValues.put("user_name", creditCard.userName);
        contentValues.put("valid_thru", creditCard.validThru);
        contentValues.put("cvv_code", creditCard.cvv);
        whereArgs[0] = String.valueOf(creditCard.id);
        // Matches on the _id column. If no row has that id, the update changes nothing while the
        // in-memory edit remains.
        writableDatabase.update("cards", contentValues, "_id=?", whereArgs);
        writableDatabase.close();
    }
}
