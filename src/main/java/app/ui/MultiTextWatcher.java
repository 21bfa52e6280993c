/*
 * Serves two screens as a text watcher, with mode choosing the behaviour. Mode 0 belongs to the
 * card entry screen and acts only in afterTextChanged, where it detaches and reattaches itself on
 * the expiry field. Any other mode filters the contact list fragment's contacts as the user types
 * and gives the matches to its adapter.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.AddCardActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;

import contacts.Contact;
import adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTextWatcher implements TextWatcher
{
   public final int mode;
   public final Object target;

   public MultiTextWatcher(Object target, int mode)
   {
      this.mode = mode;
      this.target = target;
   }

   public void afterTextChanged(Editable editable)
   {
      switch (this.mode) {
         case 0:
         {
            AddCardActivity activity = (AddCardActivity) this.target;
            // Removes and re-adds this watcher on expiryField. No text is edited here.
            activity.expiryField.removeTextChangedListener(this);
            activity.expiryField.addTextChangedListener(this);
            return;
         }
         default:
            return;
      }
   }


   public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
   {
      int mode = this.mode;

   }

   public void onTextChanged(CharSequence filterText, int start, int before, int count)
   {
      switch (this.mode) {
         case 0:
            break;
         default:
         {
            // Matching is a case-insensitive substring test: typing "an" keeps "Diana" and "ANDY"
            // but not "Bob". An empty query matches every name, which restores the full list.
            String filterText2 = filterText.toString().toLowerCase();
            final ContactListFragment localContactListFragment = (ContactListFragment)this.target;
            localContactListFragment.getClass();
            final ArrayList filteredContacts = new ArrayList();
            // The fragment's contacts list is only read, so the full source list stays intact
            // while the adapter receives a new filtered list.
            Iterator iterator = localContactListFragment.contacts.iterator();
            Contact localObject;
             while(iterator.hasNext())
             {
               localObject = (Contact)iterator.next();
               String name = localObject.name.toLowerCase();
               if (name.contains(filterText2.toLowerCase()))
               {
                  filteredContacts.add(localObject);
               }
            }
            // When nothing matches, a toast is shown and the adapter keeps the list it last
            // displayed.
            if (filteredContacts.isEmpty()) {
               final Context context2 = localContactListFragment.requireContext();
               int duration = 0;
               Toast.makeText(context2, "No Contact Found", duration).show();
               return;
            }
            ContactAdapter contactAdapter = localContactListFragment.adapter;
            contactAdapter.contacts = filteredContacts;
            contactAdapter.notifyDataSetChanged();
         }
      }
   }
}
