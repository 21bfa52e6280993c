/*
 * Loads every row of the cards table, ordered by _id, into the cards list each time the view is
 * created, and gives that same list to a new CardAdapter. A card returned from AddCardActivity is
 * copied into a CreditCard and inserted into the table. It is then appended to the list and
 * reported to the adapter as one inserted row. saveToStorage renders a given card view into a PNG
 * file in app-specific external storage.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The card wallet: the cards table listed through CardAdapter. Back returns to Extras, add opens
 * AddCardActivity (request 1) and the card it returns is stored and shown.
 */
public class CardsFragment extends Fragment {
    /**
     * Filled in onCreateView and extended in onActivityResult. The adapter holds this same list
     * object, so an append shows up once the adapter is notified.
     */
    public final ArrayList cards = new ArrayList();
    public CardAdapter adapter;
    public RecyclerView cardList;
    // The edit dialog's valid-thru picker (ViewClickListener 2, DateSetListener 1) writes through these.
    public final Calendar calendar = Calendar.getInstance();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy", Locale.US);
    public EditText dateField;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        // The list field outlives the view, and onCreateView runs again whenever the view is
        // recreated. Without clearing first, every card would be listed twice.
        cards.clear();
        CarDatabaseHelper helper = new CarDatabaseHelper(requireContext(), 0);
        // try-with-resources closes the cursor. The finally block closes the helper even when
        // getColumnIndexOrThrow throws because a column is missing.
        try (Cursor cursor = helper.getReadableDatabase().query("cards", null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                CreditCard card = new CreditCard();
                card.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                card.backgroundResId = cursor.getInt(cursor.getColumnIndexOrThrow("background_res_id"));
                card.cardName = cursor.getString(cursor.getColumnIndexOrThrow("card_name"));
                card.cardNumber = cursor.getString(cursor.getColumnIndexOrThrow("card_number"));
                card.userName = cursor.getString(cursor.getColumnIndexOrThrow("user_name"));
                card.validThru = cursor.getString(cursor.getColumnIndexOrThrow("valid_thru"));
                card.cvv = cursor.getString(cursor.getColumnIndexOrThrow("cvv_code"));
                cards.add(card);
            }
        } finally {
            helper.close();
        }
        // A new adapter is built for each view, but it wraps the same cards list.
        adapter = new CardAdapter(this, cards);
        cardList = view.findViewById(R.id.cards_list);
        cardList.setLayoutManager(new LinearLayoutManager(requireContext()));
        cardList.setAdapter(adapter);
        // Kind 0 handles the back button and kind 1 the add button.
        view.findViewById(R.id.cards_back).setOnClickListener(new CardListClickListener(this, 0));
        view.findViewById(R.id.cards_add).setOnClickListener(new CardListClickListener(this, 1));
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1 returning RESULT_OK with an Intent, so a cancelled add changes
        // nothing.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Card card = (Card) data.getSerializableExtra("newCard");
        CreditCard creditCard = new CreditCard();
        // The add screen's second field names the card; its third, space-stripped one is the number.
        creditCard.cardName = card.cardNumber;
        creditCard.cardNumber = card.expiry;
        creditCard.userName = card.holderName;
        creditCard.validThru = card.expiryDate;
        creditCard.cvv = card.cvv;
        ContentValues values = new ContentValues();
        // Nothing from the Card sets backgroundResId, so the CreditCard's starting value is what
        // gets stored.
        values.put("background_res_id", creditCard.backgroundResId);
        values.put("card_name", creditCard.cardName);
        values.put("card_number", creditCard.cardNumber);
        values.put("user_name", creditCard.userName);
        values.put("valid_thru", creditCard.validThru);
        values.put("cvv_code", creditCard.cvv);
        CarDatabaseHelper helper = new CarDatabaseHelper(requireContext(), 0);
        // The id returned by insert is kept, so the card in memory matches its row. insert returns
        // -1 if the row was not written.
        creditCard.id = helper.getWritableDatabase().insert("cards", null, values);
        helper.close();
        cards.add(creditCard);
        // The new card is last in the list, so notifying position size-1 adds only that row
        // without rebinding the others.
        adapter.notifyItemInserted(cards.size() - 1);
    }

    /** Draws the card view into a PNG in the app's pictures folder. */
    public final void saveToStorage(View cardView) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
        cardView.draw(new Canvas(bitmap));
        // The millisecond timestamp in the file name gives each save its own file.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "card_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect. try-with-resources
            // closes the stream whether the write succeeds or an IOException leads to the failure
            // toast.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(requireContext(), "Card saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(requireContext(), "Card not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
