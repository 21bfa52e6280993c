/*
 * Acts as the multi-permission callback of ContactListFragment: on a full grant it queries the
 * phone-number rows of the contacts provider, appends one Contact per row to the fragment's list
 * and then tells the adapter. A contact with several numbers appears once per number.
 */
package permissions;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import contacts.Contact;

import java.util.List;

/**
 * Once READ_CONTACTS and CALL_PHONE are granted, loads the phone's contacts (name and number,
 * sorted by name) into the fragment's list; denied, the list stays empty.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final ContactListFragment fragment;

    public PermissionListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            return;
        }
        Cursor cursor = fragment.requireContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // query can return null, and then nothing is added.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Rows are appended to whatever the list already holds.
            fragment.contacts.add(new Contact(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        // One notify after the loop refreshes the list once for all rows.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing skips any explanation and lets the system permission dialog appear.
        token.continuePermissionRequest();
    }
}
