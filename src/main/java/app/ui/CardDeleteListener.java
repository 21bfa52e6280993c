/*
 * Runs when Yes is pressed in the delete prompt. It deletes the card's row from the cards table by
 * database id inside a transaction, then removes the card from the fragment's list at the same
 * position and notifies the adapter.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class CardDeleteListener implements DialogInterface.OnClickListener {
    public final CardsFragment fragment;
    public final int position;

    public CardDeleteListener(CardsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardsFragment cardsFragment = this.fragment;
        ArrayList cards = cardsFragment.cards;
        int position = this.position;
        // The card is read before the list changes, so its id, not its position, selects the
        // database row.
        CreditCard creditCard = (CreditCard) cards.get(position);
        Context context = cardsFragment.requireContext();
        SQLiteOpenHelper helper = new CarDatabaseHelper(context, 0);
        helper.getWritableDatabase();
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            database.beginTransaction();
            // The transaction commits only when at least one row matched; otherwise endTransaction
            // rolls it back.
            if (database.delete("cards", "_id=?", new String[]{String.valueOf(creditCard.id)}) > 0) {
                database.setTransactionSuccessful();
            }
        } catch (SQLException e) {
            // A failed delete is ignored; the card is still removed from the list below.
        } finally {
            database.endTransaction();
            helper.close();
        }
        helper.close();
        cardsFragment.cards.remove(position);
        cardsFragment.adapter.notifyItemRemoved(position);
        // Rebinds the rows from position onward, so each later row's listeners receive their new
        // index, one lower than before.
        cardsFragment.adapter.notifyItemRangeChanged(position, cardsFragment.cards.size());
    }
}
