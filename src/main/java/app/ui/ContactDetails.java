/*
 * Shows one contact's name and number from the fragment arguments, then wires the call and SMS
 * buttons to ActionClickListener modes 0 and 1, which get this fragment back. callNumber places
 * the call directly. The arguments must be set before the view is created.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

/**
 * Details of one contact (arguments "name" and "contact"), with call and SMS buttons.
 */
public class ContactDetails extends Fragment {
    /**
     * Filled from the arguments on every onCreateView, so both are null before the view exists.
     */
    public String name;
    public String phoneNumber;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_details, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments; a missing key only yields null, which shows as empty text.
        Bundle arguments = requireArguments();
        name = arguments.getString("name");
        phoneNumber = arguments.getString("contact");
        ((TextView) view.findViewById(R.id.detailName)).setText(name);
        ((TextView) view.findViewById(R.id.detailNumber)).setText(phoneNumber);
        view.findViewById(R.id.callButton).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.smsButton).setOnClickListener(new ActionClickListener(this, 1));
        return view;
    }

    /**
     * ACTION_CALL dials without a confirmation screen and needs CALL_PHONE granted, otherwise
     * startActivity throws SecurityException.
     */
    public final void callNumber(String number) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
