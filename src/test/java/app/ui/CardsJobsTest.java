/*
 * Exercises the card wallet against the real cards table. Setup inserts one row through
 * CarDatabaseHelper, opens MainActivity, shows ExtrasFragment and clicks its keyboard button to
 * reach CardsFragment. The tests cover masking colours, adding a card via AddCardActivity's
 * result, editing through a dialog with a month and year picker, deleting only on confirmation,
 * and saving a card image only with storage permission. Helpers share the activity and fragment
 * fields and idle the main looper after each click so fragment transactions and posted work
 * finish. They also read rows back from the table to compare with the list.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;


import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.AddCardActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The card wallet, opened from Extras' keyboard button. */
@RunWith(RobolectricTestRunner.class)
public class CardsJobsTest {
    private MainActivity activity;
    private CardsFragment cards;

    @Before
    public void openTheWalletFromExtras() {
        ContentValues row = new ContentValues();
        row.put("card_name", "Home");
        row.put("card_number", "4111");
        row.put("user_name", "Ann");
        row.put("valid_thru", "01/2030");
        row.put("cvv_code", "123");
        // Inserted before the activity starts so the fragment's first load finds it; as the
        // table's first row it gets _id 1, which the edit and delete tests look up.
        new CarDatabaseHelper(RuntimeEnvironment.getApplication(), 0).getWritableDatabase().insert("cards", null, row);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.replaceFragment(new ExtrasFragment());
        idle();
        activity.findViewById(R.id.extras_keyboard).performClick();
        idle();
        cards = (CardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Advances the main looper's clock by 100 ms rather than only running due tasks, so short
     * delayed posts also fire.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private CardViewHolder row(int position) {
        // Yields null when no holder is bound at that position, so callers rely on the list having
        // been laid out by the idles above.
        return (CardViewHolder) cards.cardList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Opens its own helper on the same database and returns the five text columns of that _id, or
     * null once the row is gone, which is how deletion is proved.
     */
    private static String[] tableRow(String id) {
        try (Cursor c = new CarDatabaseHelper(RuntimeEnvironment.getApplication(), 0).getReadableDatabase()
                .rawQuery("SELECT card_name, card_number, user_name, valid_thru, cvv_code FROM cards WHERE _id=?", new String[] {id})) {
            if (!c.moveToFirst()) return null;
            return new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)};
        }
    }

    /** Picks May 2031 in the date picker the last click opened. */
    private static void pickMay2031() {
        pick(4);
    }

    /** Picks the 1st of a 0-based month of 2031 in the date picker the last click opened. */
    private static void pick(int month) {
        // Takes whatever alert dialog opened last, so it must run right after the click that
        // opened the picker; the positive click applies the date and the idle lets the field
        // update.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateDate(2031, month, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsTheTableAddsTheReturnedCardAndGoesBack() {
        assertEquals("4111", row(0).numberView.getText().toString());
        assertEquals(1, cards.adapter.getItemCount());
        // a row that showed a masked card shows the next, unmasked one again
        ((CreditCard) cards.cards.get(0)).masked = true;
        // Rebinds the same holder by hand so the mask flag is read again without a new layout; a
        // masked bind hides the cvv with transparent text.
        cards.adapter.onBindViewHolder(row(0), 0);
        assertEquals(Color.TRANSPARENT, row(0).cvvView.getCurrentTextColor());
        ((CreditCard) cards.cards.get(0)).masked = false;
        cards.adapter.onBindViewHolder(row(0), 0);
        // Number, expiry and cvv are all checked, since a reused holder keeps whatever colour the
        // previous bind left on each of them.
        assertEquals(Color.WHITE, row(0).numberView.getCurrentTextColor());
        assertEquals(Color.WHITE, row(0).validThruView.getCurrentTextColor());
        assertEquals(Color.WHITE, row(0).cvvView.getCurrentTextColor());

        activity.findViewById(R.id.cards_add).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, request.intent).setup().get();
        add.holderNameField.setText("Bob");
        // The saved row below shows where each field lands: cardNumberField gives the card name
        // and expiryField the number, whose typed spaces are stripped before saving.
        add.cardNumberField.setText("Travel");
        add.expiryField.setText("5500 0000 0000 0004");
        add.cvvField.setText("999");
        // on the 31st, a shorter month stays that month
        add.calendar.set(2030, Calendar.JANUARY, 31);
        add.expiryPickerField.performClick();
        pick(Calendar.FEBRUARY);
        // The picker's month is 0-based, so FEBRUARY (1) with year 2031 shows as 02/2031.
        assertEquals("02/2031", add.expiryPickerField.getText().toString());
        add.expiryPickerField.performClick();
        pickMay2031();
        assertEquals("05/2031", add.expiryPickerField.getText().toString());
        // Saving finishes the screen with RESULT_OK; its result intent is handed to the wallet by
        // hand just below.
        add.saveButton.performClick();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The wallet appends the returned card to its list and to the table under the item's id,
        // which the table read checks column by column.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        assertEquals(2, cards.adapter.getItemCount());
        assertEquals("5500000000000004", row(1).numberView.getText().toString());
        assertEquals("Travel", row(1).nameView.getText().toString());
        assertEquals("[Travel, 5500000000000004, Bob, 05/2031, 999]",
                java.util.Arrays.toString(tableRow(String.valueOf(((CreditCard) cards.cards.get(1)).id))));

        // Back replaces the wallet with the Extras screen it was opened from.
        activity.findViewById(R.id.cards_back).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ExtrasFragment);
    }

    @Test
    public void editsThroughTheDialogAndCancelCloses() {
        row(0).editButton.performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.editTextCardName)).setText("Work");
        // Only the fragment's own calendar is set here, showing the edit dialog's picker starts
        // from it, as the add screen's picker starts from its own.
        cards.calendar.set(2030, Calendar.JANUARY, 31);
        edit.findViewById(R.id.editTextValidThru).performClick();
        pick(Calendar.FEBRUARY);
        assertEquals("02/2031", ((EditText) edit.findViewById(R.id.editTextValidThru)).getText().toString());
        edit.findViewById(R.id.editTextValidThru).performClick();
        pickMay2031();
        assertEquals("05/2031", ((EditText) edit.findViewById(R.id.editTextValidThru)).getText().toString());
        // Positive saves to both the list item and table row 1; the number, holder and cvv stay as
        // inserted in setup.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Work", row(0).nameView.getText().toString());
        assertEquals("05/2031", row(0).validThruView.getText().toString());
        assertEquals("[Work, 4111, Ann, 05/2031, 123]", java.util.Arrays.toString(tableRow("1")));

        row(0).editButton.performClick();
        edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.editTextCardName)).setText("Lost");
        // Negative only dismisses: the typed name is dropped and the row keeps the name saved
        // above.
        edit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(edit.isShowing());
        assertEquals("Work", row(0).nameView.getText().toString());
    }

    @Test
    public void deletesOnYesOnlyFromTableAndList() {
        row(0).deleteButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // No must close the dialog and leave both list and table untouched; only the later Yes
        // removes the card from both.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertEquals(1, cards.adapter.getItemCount());

        row(0).deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, cards.adapter.getItemCount());
        assertEquals(null, tableRow("1"));
    }

    @Test
    public void savesWithThePermissionElseAsks() throws Exception {
        // Without the storage permission the menu button only requests it and shows no toast.
        row(0).menuButton.performClick();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, ShadowToast.getLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // With it granted, the card is written to a file and the toast text ends in the file's
        // path, cut out after its fixed prefix.
        row(0).menuButton.performClick();
        String text = ShadowToast.getTextOfLatestToast();
        File png = new File(text.substring("Card saved to ".length()));
        assertTrue(text, png.isFile());
        // The leading byte of the written file is checked to show image data was saved, not merely
        // an empty file.
        assertEquals((byte) 0x89, Files.readAllBytes(png.toPath())[0]);
    }
}
