package app.ui;

import actions.PendingAction;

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

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

import compat.PermissionCompat;
import contacts.Contact;
import contacts.ContactAdapter;
import feedback.ClickFeedback;
import imagekey.Key;
import imagerequest.BaseOptions;
import imagesignature.ResourceSignature;
import imagesignature.StringKey;
import imagesignature.VersionSignature;
import imagetarget.ImageTarget;
import imagetransform.CenterCrop;
import imagetransform.CenterInside;
import imagetransform.DownsampleMode;
import imagetransform.FitCenter;
import imageutil.Checks;
import imageutil.Threads;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared click handler whose first and second objects depend on mode. 0: HomeMenuFragment and
 * ClickFeedback. 1: ConnectionFragment and ClickFeedback. 2: CardAdapter and LinkRecord. 3:
 * ContactAdapter and Contact. 4: MainRadioPlayerFragment and ImageView. Any other mode: Intent and
 * Context. Wrong types throw ClassCastException
 */
public final class ClickHandler implements View.OnClickListener
{
    public final Object first;
    public final Object second;
    public final int mode;

    public ClickHandler(int n, Object object, Object object2) {
        this.mode = n;
        this.first = object;
        this.second = object2;
    }

    // Mode 5 starts the given intent from the given context
    public ClickHandler(Context context, Intent intent) {
        // Stores the two arguments swapped: context goes in second and intent in first, matching
        // the default branch's reads
        this.mode = 5;
        this.second = context;
        this.first = intent;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            case 0: {
                ((ClickFeedback)second).apply(view);
                ((MainActivity)((HomeMenuFragment)first).requireActivity()).showAdEvery3rdClick();
                // Runs PendingAction mode 5 after 1000 ms on the current thread's Looper
                new Handler().postDelayed(new PendingAction(this, 5), 1000L);
                return;
            }
            case 1: {
                ((ClickFeedback)second).apply(view);
                ServicesFragment servicesFragment = new ServicesFragment();
                FragmentManager fragmentManager = ((ConnectionFragment)first).requireFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.i(servicesFragment, 2131362139);
                transaction.p = true;
                transaction.c();
                transaction.e(false);
                return;
            }
            case 2: {
                CardAdapter adapter = (CardAdapter)first;
                int permission = PermissionCompat.checkPermission(((CardsFragment)adapter.host).requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                CardsFragment cardsFragment = (CardsFragment)adapter.host;
                // 0 is PackageManager.PERMISSION_GRANTED, so saving happens only when storage
                // access is already held
                if (permission == 0) {
                    cardsFragment.saveToStorage(((LinkRecord)second).link);
                } else {
                    // Requests the permission with request code 1. This click saves nothing, and
                    // the result goes to the activity's permission callback
                    PermissionCompat.requestPermissions(cardsFragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
                return;
            }
            case 3: {
                Fragment fragment = new ContactDetailsFragment();
                Bundle bundle = new Bundle();
                Contact contact = (Contact)second;
                // The details fragment receives the contact under the keys "name" and "contact"
                bundle.putString("name", contact.name);
                bundle.putString("contact", contact.contact);
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = ((FragmentActivity)((ContactAdapter)first).host).getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                // This branch uses container 2131362038 and the activity's fragment manager, not
                // 2131362139 as the other branches do
                transaction.i(fragment, 2131362038);
                transaction.c();
                transaction.e(false);
                return;
            }
            case 4: {
                MainRadioPlayerFragment fragment = (MainRadioPlayerFragment)first;
                MediaPlayer player = fragment.mediaPlayer;
                // Toggles playback. A null player counts as not playing, so the first tap tries to
                // play the selected uri
                if (player != null && player.isPlaying()) {
                    fragment.mediaPlayer.pause();
                    fragment.previousButton.setBackgroundResource(2131231121);
                    Glide.with(fragment.requireContext()).l();
                } else {
                    Uri selectedUri = fragment.selectedUri;
                    if (selectedUri != null) {
                        fragment.playAudio(selectedUri);
                        fragment.previousButton.setBackgroundResource(2131231118);
                        // Loads the gradient drawable into the image view
                        RequestManager requestManager = Glide.with(fragment.requireContext());
                        Integer resourceId = 2131231232;
                        RequestBuilder builder = new RequestBuilder(requestManager.b, requestManager, Drawable.class, requestManager.x);
                        BaseOptions loaded = builder.w(resourceId);
                        Context context = builder.W;
                        BaseOptions themed = (RequestBuilder)loaded.theme(context.getTheme());
                        // Signature keyed by the app's version code, cached per package
                        String packageName = context.getPackageName();
                        // Caches one version key per package. The first lookup resolves the
                        // versionCode, so versionCode 42 gives key "42"
                        ConcurrentHashMap versionKeys = VersionSignature.KEYS;
                        Key versionKey = (Key)versionKeys.get(packageName);
                        if (versionKey == null) {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            }
                            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), nameNotFoundException);
                                packageInfo = null;
                            }
                            // If the package can't be resolved, a random UUID is used. That key is
                            // never reused after a process restart, so earlier cache entries won't
                            // match
                            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                            StringKey newKey = new StringKey(version);
                            // If another thread stored a key first, putIfAbsent returns it and
                            // that key wins. All callers then share one key per package
                            versionKey = (Key)versionKeys.putIfAbsent(packageName, newKey);
                            if (versionKey == null) {
                                versionKey = newKey;
                            }
                        }
                        // 0x30 is Configuration.UI_MODE_NIGHT_MASK. Light (0x10) and dark (0x20)
                        // therefore get separate cache keys for the same resource
                        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                        RequestBuilder signed = (RequestBuilder)themed.signature(new ResourceSignature(nightMode, versionKey));
                        // Must run on the main thread
                        Threads.assertMainThread();
                        ImageView imageView = (ImageView)second;
                        Checks.checkNotNull(imageView);
                        // Picks a transformation matching the view's scale type
                        BaseOptions options;
                        // Scale-type transforms apply only when bit 2048 is clear, transforms are
                        // allowed and the view has a scale type. Each is applied to a clone, so
                        // signed itself stays unchanged
                        if (!BaseOptions.isSet(signed.flags, 2048) && signed.transformationAllowed && imageView.getScaleType() != null) {
                            switch (imageView.getScaleType()) {
                                case CENTER_CROP:
                                    options = signed.clone().optionalTransform(DownsampleMode.CENTER_OUTSIDE, new CenterCrop());
                                    break;
                                case CENTER_INSIDE:
                                    options = signed.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInside());
                                    options.scaleOnly = true;
                                    break;
                                case FIT_CENTER:
                                case FIT_START:
                                case FIT_END:
                                    options = signed.clone().optionalTransform(DownsampleMode.FIT_CENTER, new FitCenter());
                                    options.scaleOnly = true;
                                    break;
                                // FIT_XY uses the center-inside transform as well, not a stretch
                                case FIT_XY:
                                    options = signed.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInside());
                                    options.scaleOnly = true;
                                    break;
                                // CENTER, MATRIX and other scale types get no transform
                                default:
                                    options = signed;
                                    break;
                            }
                        } else {
                            options = signed;
                        }
                        Class<Bitmap> bitmapClass = Bitmap.class;
                        Class transcodeClass = signed.Y;
                        ImageTarget target;
                        // A Bitmap transcode class gets target type 0, and any Drawable subtype
                        // gets type 1. Every other class throws IllegalArgumentException. Here the
                        // builder was made for Drawable, so type 1 applies
                        if (bitmapClass.equals(transcodeClass)) {
                            target = new ImageTarget(imageView, 0);
                        } else {
                            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                            }
                            target = new ImageTarget(imageView, 1);
                        }
                        signed.v(target, options);
                    } else {
                        // 0 is Toast.LENGTH_SHORT
                        Toast.makeText(fragment.requireContext(), "No audio selected", 0).show();
                    }
                }
                return;
            }
            default:
                // Covers every mode outside 0 to 4. A missing handler activity is logged and
                // swallowed, so the click just does nothing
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
