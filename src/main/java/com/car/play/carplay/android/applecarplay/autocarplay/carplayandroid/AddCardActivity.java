/*
 * Form screen for adding a card. onCreate inflates the layout, looks up five text fields and a
 * save button into public fields, and prepares an "MM/yyyy" formatter and a Calendar. It then
 * attaches watchers and click listeners, each built with this activity. The fields are public, so
 * those listener classes can read the form through the activity they are given.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import app.ui.AddCardClickListener;
import app.ui.EmptyTextWatcher;
import app.ui.MultiTextWatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddCardActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public EditText cardNumberField;
    public EditText expiryField;
    public EditText cvvField;
    public EditText expiryPickerField;
    public EditText holderNameField;
    public Button saveButton;

    public SimpleDateFormat expiryFormat;
    public Calendar calendar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        
        cardNumberField = findViewById(2131361803);
        expiryField = findViewById(2131361804);
        cvvField = findViewById(2131362106);
        expiryPickerField = findViewById(2131361805);
        holderNameField = findViewById(2131361802);
        saveButton = findViewById(2131362598);
        // Locale.US keeps the month and year digits in the same form on every device locale; March
        // 2027 formats as "03/2027".
        expiryFormat = new SimpleDateFormat("MM/yyyy", Locale.US);
        calendar = Calendar.getInstance();

        expiryField.addTextChangedListener(new MultiTextWatcher(this, 0));
        // The picker field and the save button share one listener class; the second argument (0 or
        // 1) tells the two instances apart.
        expiryPickerField.setOnClickListener(new AddCardClickListener(this, 0));
        holderNameField.addTextChangedListener(new EmptyTextWatcher());
        saveButton.setOnClickListener(new AddCardClickListener(this, 1));
    }
}
