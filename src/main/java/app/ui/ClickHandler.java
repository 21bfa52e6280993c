/*
 * Serves as one click listener for several screens, with the meaning of its two stored objects
 * fixed by the mode. Feedback-style modes apply ClickFeedback to the clicked view first, then
 * either count an ad click and defer work, or swap the fragment shown in a container. Other modes
 * save a card image after a storage permission check, open contact details, toggle radio playback,
 * or start a given intent. Callers must pass objects that match the mode, since each branch casts
 * them on every click.
 */
package app.ui;

import tasks.DelayedTask;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import contacts.Contact;
import adapter.ContactAdapter;
import feedback.ClickFeedback;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared click handler whose first and second objects depend on mode. 0: HomeMenuFragment and
 * ClickFeedback. 1: ConnectionFragment and ClickFeedback. 2: CardAdapter and CardViewHolder. 3:
 * ContactAdapter and Contact. 4: MainRadioPlayerFragment and ImageView. Any other mode: Intent and
 * Context. Wrong types throw ClassCastException
 */
public final class ClickHandler implements View.OnClickListener
{
    /**
     * Primary object, cast per mode: a fragment or adapter, or the Intent in mode 5.
     */
    public final Object first;
    /**
     * Secondary object, cast per mode: feedback, view holder, contact, image view, or the Context
     * in mode 5.
     */
    public final Object second;
    public final int mode;

    /**
     * The caller pairs the mode with matching objects; nothing is checked until a click arrives.
     */
    public ClickHandler(int n, Object object, Object object2) {
        this.mode = n;
        this.first = object;
        this.second = object2;
    }

    // Mode 5 starts the given intent from the given context
    public ClickHandler(Context context, Intent intent) {
        this.mode = 5;
        this.second = context;
        this.first = intent;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            // Feedback runs before the ad counter so the press reacts at once, even if an ad is
            // about to appear.
            case 0: {
                ((ClickFeedback)second).apply(view);
                ((MainActivity)((HomeMenuFragment)first).requireActivity()).showAdEvery3rdClick();
                // Runs DelayedTask code 5 after 1000 ms on the current thread's Looper
                new Handler().postDelayed(new DelayedTask(this, 5), 1000L);
                return;
            }
            // After feedback, the services menu replaces the current content, and Back returns
            // here.
            case 1: {
                ((ClickFeedback)second).apply(view);
                ServicesFragment servicesFragment = new ServicesFragment();
                FragmentManager fragmentManager = ((ConnectionFragment)first).requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(2131362139, servicesFragment);
                // Reordering lets the fragment manager merge or skip redundant lifecycle steps
                // within this transaction.
                transaction.setReorderingAllowed(true);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 2: {
                CardAdapter adapter = (CardAdapter)first;
                // Returns 0 (PERMISSION_GRANTED) when storage writes are already allowed.
                int permission = ContextCompat.checkSelfPermission(((CardsFragment)adapter.host).requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                CardsFragment cardsFragment = (CardsFragment)adapter.host;
                if (permission == 0) {
                    // Saves the card layout view held by the clicked row's holder.
                    cardsFragment.saveToStorage(((CardViewHolder)second).cardLayout);
                } else {
                    // Without the permission, nothing is saved on this click; the user is asked
                    // and request code 1 marks the answer.
                    ActivityCompat.requestPermissions(cardsFragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
                return;
            }
            case 3: {
                // The contact's name and number go into the arguments bundle under "name" and
                // "contact" for ContactDetails to read.
                Fragment fragment = new ContactDetails();
                Bundle bundle = new Bundle();
                Contact contact = (Contact)second;
                bundle.putString("name", contact.name);
                bundle.putString("contact", contact.contact);
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = ((FragmentActivity)((ContactAdapter)first).activity).getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Uses container 2131362038 of the adapter's activity, not the one used by the
                // other fragment swaps.
                transaction.replace(2131362038, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 4: {
                // Toggles playback: a playing player is paused, otherwise the selected stream
                // starts if one exists.
                MainRadioPlayerFragment fragment = (MainRadioPlayerFragment)first;
                MediaPlayer player = fragment.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    fragment.mediaPlayer.pause();
                    // Swaps the button background to mark the paused state and halts Glide loads
                    // for this context.
                    fragment.previousButton.setBackgroundResource(2131231121);
                    Glide.with(fragment.requireContext()).pauseRequests();
                } else {
                    Uri selectedUri = fragment.selectedUri;
                    if (selectedUri != null) {
                        fragment.playAudio(selectedUri);
                        // A different background marks the playing state.
                        fragment.previousButton.setBackgroundResource(2131231118);
                        // Loads the gradient drawable into the image view
                        RequestManager requestManager = Glide.with(fragment.requireContext());
                        Integer resourceId = 2131231232;
                        ImageView imageView = (ImageView)second;
                        requestManager.load(resourceId).into(imageView);
                    } else {
                        // 0 is Toast.LENGTH_SHORT; this is shown when nothing has been chosen yet.
                        Toast.makeText(fragment.requireContext(), "No audio selected", 0).show();
                    }
                }
                return;
            }
            default:
                // An intent with no matching activity is logged and dropped, so the click does not
                // crash the app.
                try {
                    ((Context)second).startActivity((Intent)first);
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", activityNotFoundException);
                }
                return;
        }
    }
}
