/*
 * Fills a Phone content provider with three contacts in unsorted order, then starts
 * DrivingModeMainActivity and opens its contacts screen from the home shortcut. The contact list
 * fragment is looked up in R.id.driving_container, and names reads its rows in order. The tests
 * cover the permission request and the 4 s loading delay. They also cover sorting, search, the add
 * button's insert intent, and the call, text and back actions of the details screen.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContactDetails;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.karumi.dexter.DexterActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import start.StartDriver;

/**
 * Dexter keeps a request in static state until its DexterActivity answers it, and Robolectric only records that
 * activity: a test that leaves the request unanswered makes every later check fail with REQUEST_ONGOING. So each
 * test here either grants the permissions first (no request) or answers the request through DexterActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    /**
     * The two permissions the contacts shortcut asks for. The tests compare them as sets, so their
     * order does not matter.
     */
    private static final String[] ASKED = {Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE};

    private DrivingModeMainActivity activity;

    @Before
    public void phoneWithContacts() {
        // Registers StartDriver.PhoneData under the contacts authority, so inserts to
        // Phone.CONTENT_URI land in its phones table.
        Robolectric.buildContentProvider(StartDriver.PhoneData.class).create(ContactsContract.AUTHORITY);
        // Inserted as Dana, Anna, Bob, so the expected order Anna, Bob, Dana shows that the screen
        // sorts by name.
        for (String[] contact : new String[][]{{"Dana White", "555-0103"}, {"Anna Bell", "555-0101"}, {"Bob Stone", "555-0102"}}) {
            ContentValues values = new ContentValues();
            values.put(Phone.DISPLAY_NAME, contact[0]);
            values.put(Phone.NUMBER, contact[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
        }
        activity = Robolectric.buildActivity(DrivingModeMainActivity.class).setup().get();
        // Runs what the activity's setup posted, so the home screen is ready for the shortcut tap.
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the contacts from the home screen's shortcut, with the permissions granted, and waits for the list. */
    private ContactListFragment openGranted() {
        // Granting before the tap means no request is raised, so Dexter never starts its activity
        // and leaves no request pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        activity.findViewById(R.id.home_contacts).performClick();
        // 4100 ms passes the 4000 ms loading delay that the first test measures.
        idle(4100);
        return (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.driving_container);
    }

    /**
     * Reads only the rows that are laid out, which covers all three contacts here.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.contactName)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void dexterAsksForBothPermissionsAndTheGrantedContactsShowAfterFourSeconds() {
        // Without granted permissions, the tap makes Dexter start DexterActivity, recorded on the
        // main activity.
        activity.findViewById(R.id.home_contacts).performClick();
        idle(0);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // The recorded intent is built into a real DexterActivity, so it issues the system
        // permission request that is checked next.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(ASKED)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        // The phone grants the permissions first, so later permission checks agree with the result
        // delivered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        // Delivering both grants answers Dexter's request, after which DexterActivity finishes.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(dexter.isFinishing());

        // The fragment is taken right after the grant, before any delay, to watch it load.
        ContactListFragment contacts = (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.driving_container);
        // At 3900 ms the list is still hidden; 200 ms later, 4100 ms in all, it is shown along
        // with the add button and search.
        idle(3900);
        assertEquals(View.GONE, contacts.recyclerView.getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, contacts.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, contacts.addButton.getVisibility());
        assertEquals(View.VISIBLE, contacts.searchLayout.getVisibility());
        assertEquals(View.GONE, contacts.emptyLayout.getVisibility());
        assertFalse(contacts.loadingAnimation.isAnimating());
        // Sorted by name, although the rows were inserted as Dana, Anna, Bob.
        assertEquals("Anna Bell;Bob Stone;Dana White;", names(contacts.recyclerView));
    }

    @Test
    public void theSearchFiltersByNameIgnoringCaseAndKeepsTheListWhenNothingMatches() {
        ContactListFragment contacts = openGranted();
        // "AN" keeps Anna Bell and Dana White, both of which contain "an" in some case, and drops
        // Bob Stone.
        contacts.searchInput.setText("AN");
        idle(0);
        assertEquals("Anna Bell;Dana White;", names(contacts.recyclerView));
        // A query with no match shows a toast and leaves the previous filtered rows in place.
        contacts.searchInput.setText("zz");
        idle(0);
        assertEquals("No Contact Found", ShadowToast.getTextOfLatestToast());
        assertEquals("Anna Bell;Dana White;", names(contacts.recyclerView));
        // Clearing the query brings back all three rows.
        contacts.searchInput.setText("");
        idle(0);
        assertEquals("Anna Bell;Bob Stone;Dana White;", names(contacts.recyclerView));
    }

    @Test
    public void theAddButtonOpensTheSystemInsertScreen() {
        // The insert intent is recorded on the activity rather than opened.
        openGranted().addButton.performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());
    }

    @Test
    public void aRowShowsItsDetailsWhichCallOrTextAndBackReturnsToTheList() {
        // Row index 1 is Bob Stone, the second name in sorted order.
        openGranted().recyclerView.getChildAt(1).performClick();
        idle(0);
        ContactDetails details = (ContactDetails) activity.getSupportFragmentManager().findFragmentById(R.id.driving_container);
        View view = details.requireView();
        assertEquals("Bob Stone", ((TextView) view.findViewById(R.id.detailName)).getText().toString());
        assertEquals("555-0102", ((TextView) view.findViewById(R.id.detailNumber)).getText().toString());

        // The call uses ACTION_CALL with a tel: URI built from the shown number.
        view.findViewById(R.id.callButton).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0102", call.getDataString());
        // The text button opens an sms: URI with a prefilled sms_body.
        view.findViewById(R.id.smsButton).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:555-0102", sms.getDataString());
        assertEquals("Enter your message", sms.getStringExtra("sms_body"));

        // Back pops the details, and the list fragment returns to the same container.
        activity.onBackPressed();
        idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.driving_container) instanceof ContactListFragment);
    }
}
