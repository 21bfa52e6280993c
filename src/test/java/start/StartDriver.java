/*
 * Runs as one Robolectric test that becomes an interactive session. start grants the permissions,
 * registers the phone-data providers and the web hosts, launches the first activity, then reads
 * commands until input ends or no activity is left. A Screen stack mirrors the back stack: launch
 * pushes onto it, and follow pops finished activities. follow also routes each new start to
 * launch, to the permission answer, or to the outside-screen state kept in outside, outsideCaller
 * and outsideRequest. After every command, settle advances the looper and report prints toasts,
 * dialogs, popups and full-screen ads not yet printed, using toasts and seen to avoid repeats.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.weather.WeatherFragment;
import forecast.ForecastServer;
import interstitial.Interstitial;
import mapsweb.MapsWebServer;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import mapitems.PolylineOptionsBuilder;

/**
 * The start: Robolectric is the phone and this driver the person's touchscreen. It launches the manifest's launcher
 * activity (or -Dstart.activity=CLASS), runs the main looper with its delays, follows every activity that is started
 * or finished (handing results back and binding the app's services, as the system does), answers permission requests
 * from what the phone grants, then reads commands from standard input, one a line (README, section Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartDriver.PhoneGeocoder.class, StartDriver.TaskActivity.class})
public class StartDriver {
    // Length in ms of each looper step in settle, and also of the real sleep after it. A wait of
    // 120 runs as steps of 50, 50 and 20.
    private static final long STEP = 50;
    /** The commands that don't touch the app's screen, so they work while an outside screen covers it. */
    private static final List<String> COVERED = Arrays.asList("back", "wait", "answer", "deny", "location", "network", "contact", "song");

    /** An activity on the start's stack and, if it was started for a result, who asked and with what. */
    private static final class Screen {
        /**
         * caller is set only when the start asked for a result. request is the starting intent,
         * handed back with the result.
         */
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent request;
    }

    // The head of the deque is the foreground activity; push and peek both work at the head.
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    // Identity-based, so each dialog, popup or ad object is printed once, even if two distinct
    // objects compare equal.
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    // The intent of a non-app screen that now covers the app, or null. outsideCaller and
    // outsideRequest are set only when that screen was started for a result.
    private Intent outside;
    private Activity outsideCaller;
    private Intent outsideRequest;
    // The toast count already reported; report prints only when ShadowToast's running count goes
    // above it.
    private int toasts;
    // Last date_added given to a song, in seconds. Each new song is dated strictly later than the
    // one before.
    private long songAdded;

    /** The phone's geocoder: it knows the places the phone was told about with `location`, and needs the network. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Static and only ever added to, by the location command, so every place given stays known
         * for the rest of the session.
         */
        public static final List<Address> places = new ArrayList<>();

        /**
         * Fails like an unreachable service while the phone has no active network, the state that
         * network() sets.
         */
        private static void reach() throws IOException {
            if (RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                throw new IOException("Service not Available");
            }
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            reach();
            List<Address> found = new ArrayList<>();
            for (Address place : places) {
                // A place matches when both coordinates are within 0.01 degrees. For example, a
                // place at 48.85,2.35 matches a query at 48.855,2.345.
                if (Math.abs(place.getLatitude() - latitude) < 0.01 && Math.abs(place.getLongitude() - longitude) < 0.01) found.add(place);
            }
            // Capped at maxResults, so a maxResults of 0 gives an empty list.
            return found.subList(0, Math.min(maxResults, found.size()));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            reach();
            List<Address> found = new ArrayList<>();
            for (Address place : places) {
                // Compares the whole locality, ignoring case and any spaces around the query.
                if (place.getLocality().equalsIgnoreCase(name.trim())) found.add(place);
            }
            return found.subList(0, Math.min(maxResults, found.size()));
        }
    }

    /** The system's task: finishAffinity also closes the activities below in the task. */
    @Implements(Activity.class)
    public static class TaskActivity extends ShadowActivity {
        /**
         * Set when the app calls finishAffinity, so follow pops every activity below the top as
         * well.
         */
        boolean affinityFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            affinityFinished = true;
            // The parent call still marks the activity as finishing, which is what follow detects.
            super.finishAffinity();
        }
    }

    /** The phone's own data that the app reads: its contacts' numbers (table phones) and its songs (table media). */
    public static class PhoneData extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database, so the rows last only as long as this
            // provider instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT)");
            // The column names are the ones the app queries: display_name and data1 for numbers;
            // title, artist, _data, is_music and date_added for songs.
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, _data TEXT, is_music INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The table is the URI's last segment, so Phone.CONTENT_URI maps to phones and the
            // external audio URI to media.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the URI; a failed insert returns -1, which is appended
            // the same way.
            return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * delete and update change nothing and report 0 rows, and getType has no type to give.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // The only test here. It asserts nothing, and it runs for as long as standard input keeps
    // giving commands.
    @Test
    public void start() throws Exception {
        // Set before any activity is built, so the first bindService call already gets a created
        // service.
        System.setProperty("robolectric.bindRealServices", "true"); // a bound service is created, its binder handed on
        // the person using the app grants what the manifest asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest asks for none, hence the check.
        if (asked != null) shadowOf(app).grantPermissions(asked);
        // Each authority gets its own PhoneData with its own in-memory database, so contacts and
        // songs are kept apart.
        Robolectric.buildContentProvider(PhoneData.class).create(ContactsContract.AUTHORITY);
        Robolectric.buildContentProvider(PhoneData.class).create(MediaStore.AUTHORITY);
        WeatherFragment.forecastHost = ForecastServer.start(0); // the forecast web service's stand-in
        MapsTestFragment.mapsHost = MapsWebServer.start(0); // the nearby-search and directions stand-in
        // Empty by default, which means the manifest's launcher activity is used.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first match; without a launcher activity, get(0) throws and the session
            // never starts.
            ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
            name = info.activityInfo.name;
        } else {
            // A named activity is started with a bare intent that has no action.
            intent = new Intent();
        }
        // -Dstart.offline=true cuts the network before the first activity can see it.
        if (Boolean.getBoolean("start.offline")) network();
        launch(name, intent, null);
        // With 0 ms, settle runs no timed steps, only follow and report, so the first screen's
        // posted work and any starts it made are handled.
        settle(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends when the stack empties or input ends. A command that finishes the last
        // activity therefore ends the session.
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without being echoed.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+");
            // rest is everything after the second word, with its spacing kept. For example, "type
            // search_box new york" gives w[1] "search_box" and rest "new york".
            String rest = w.length > 2 ? line.split("\\s+", 3)[2] : "";
            long wait = 0;
            try {
                // While an outside screen is up, any command outside COVERED fails here and does
                // nothing to the app.
                if (outside != null && !COVERED.contains(w[0])) throw new IllegalStateException("an outside screen covers the app; back returns to it");
                switch (w[0]) {
                    case "tap": tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1); break;
                    case "taptext": tapText(last(line, 0)); break;
                    case "type": type(find(w[1]), rest); break;
                    case "back": back(); break;
                    case "wait": wait = Long.parseLong(w[1]); break;
                    // screen and shot skip settle through continue, so printing never advances
                    // time.
                    case "screen": print(); continue;
                    case "shot": shot(w[1]); continue;
                    case "seek": seek((SeekBar) find(w[1]), Integer.parseInt(w[2])); break;
                    case "pick": pick(find(w[1]), rest); break;
                    case "date": date(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
                    case "menu": menu(w[1]); break;
                    case "maptap": map().click(new LatLng(Double.parseDouble(w[1]), Double.parseDouble(w[2]))); break;
                    case "answer": answer(new File(w[1])); break;
                    // Short names get the android.permission. prefix, so "deny CAMERA" denies
                    // android.permission.CAMERA.
                    case "deny": shadowOf(app).denyPermissions(w[1].contains(".") ? w[1] : "android.permission." + w[1]); break;
                    case "location": location(w); break;
                    case "network": network(); break;
                    // The name is every word between the command and the last word, and the number
                    // is the last word: "contact Anna Bell 555-0101" adds "Anna Bell".
                    case "contact": phoneData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "display_name", last(line, 1), "data1", w[w.length - 1]); break;
                    case "song": song(last(line, 1), new File(w[w.length - 1])); break;
                    default: System.out.println("unknown command: " + w[0]); continue;
                }
            } catch (RuntimeException e) {
                // A failing command is printed and the session goes on; settle still runs, with a
                // wait of 0.
                System.out.println("failed: " + e);
            }
            // Every command's effects are followed through settle; only wait passes a nonzero
            // time.
            settle(wait);
        }
    }

    /** The words of line after its command, without the last n. */
    private static String last(String line, int n) {
        // For example, last("song My Tune a.mp3", 1) joins words 1 and 2 into "My Tune".
        String[] w = line.split("\\s+");
        return String.join(" ", Arrays.copyOfRange(w, 1, w.length - n));
    }

    @SuppressWarnings("unchecked")
    private void launch(String name, Intent intent, Activity caller) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The activity being covered is paused and stopped first, unless an outside screen has
        // already stopped it.
        if (!stack.isEmpty() && outside == null) stack.peek().controller.pause().stop();
        // Starting an app activity ends the outside-screen state.
        outside = null;
        Screen screen = new Screen();
        screen.caller = caller;
        screen.request = intent;
        // The screen is pushed before its controller exists, so top() is only valid once setup
        // returns.
        stack.push(screen);
        // setup runs create, start, resume and makes the activity visible, as the system would for
        // a new foreground activity.
        screen.controller = Robolectric.buildActivity(cls, intent).setup();
        // Robolectric leaves the window hidden; shown, its animations play as on a device.
        ReflectionHelpers.callInstanceMethod(top().getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ClassParameter.from(boolean.class, true));
        System.out.println("activity: " + name);
    }

    // Throws on an empty stack; callers that may see one check stack.isEmpty first.
    private Activity top() {
        return stack.peek().controller.get();
    }

    /** Runs the main looper for ms in short steps, each also in real time for the app's own threads, then reports. */
    private void settle(long ms) throws Exception {
        for (long done = 0; done < ms; done += STEP) {
            // Math.min trims the last step, so the steps add up to exactly ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(STEP, ms - done)));
            // Following after every step launches activities started partway through a wait at the
            // time they were started.
            follow();
            // The real sleep lets the app's own threads keep pace with the looper clock.
            Thread.sleep(STEP);
        }
        follow();
        report();
    }

    /** Follows started and finished activities and answers permission requests, as the system would. */
    private void follow() throws Exception {
        // Runs the messages already due first, so starts posted by them are recorded before the
        // scan.
        shadowOf(Looper.getMainLooper()).idle();
        // Repeats until a pass changes nothing, since launching or finishing one activity can
        // start or finish another.
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                // The same start is also removed from the plain started-activity queue, so it is
                // not picked up again.
                shadowOf(top()).getNextStartedActivity();
                changed = true;
                // A requestCode of -1 means a plain startActivity, so no result goes back.
                Activity caller = next.requestCode >= 0 ? top() : null;
                // requestPermissions shows up as a started activity with this action, so it is
                // answered here instead of launched.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    answerPermissions(next.intent);
                } else if (next.intent.getComponent() != null && app.getPackageName().equals(next.intent.getComponent().getPackageName())) {
                    // Only activities of this app's package are launched; any other start becomes
                    // the outside screen.
                    launch(next.intent.getComponent().getClassName(), next.intent, caller);
                } else {
                    // For a chooser, the wrapped intent is printed; a share chooser, for example,
                    // shows its ACTION_SEND intent.
                    Intent shown = Intent.ACTION_CHOOSER.equals(next.intent.getAction()) ? next.intent.getParcelableExtra(Intent.EXTRA_INTENT) : next.intent;
                    System.out.println("outside screen: " + (shown != next.intent ? "chooser of " : "") + shown.toUri(0)
                            + (caller != null ? " (back returns; answer FILE returns a file)" : " (back returns)"));
                    if (outside == null) stack.peek().controller.pause().stop(); // it covers the app
                    outside = next.intent;
                    outsideCaller = caller;
                    outsideRequest = caller != null ? next.intent : null;
                }
            } else if (top().isFinishing()) {
                // Finishing is checked only when no start is pending, so a start made just before
                // finish is handled first.
                changed = true;
                // After finishAffinity the loop below pops the whole stack; otherwise it pops only
                // the top activity.
                boolean affinity = ((TaskActivity) shadowOf(top())).affinityFinished;
                do {
                    Screen done = stack.pop();
                    done.controller.pause().stop().destroy();
                    System.out.println("finished: " + done.controller.get().getClass().getName());
                    // A result goes back only when the activity that asked for it is now on top;
                    // otherwise the activity below just restarts and resumes.
                    if (!stack.isEmpty() && done.caller == top()) {
                        comeBack(done.caller, done.request, shadowOf(done.controller.get()).getResultCode(), shadowOf(done.controller.get()).getResultIntent());
                    } else if (!stack.isEmpty() && !affinity) {
                        stack.peek().controller.restart().resume();
                    }
                } while (affinity && !stack.isEmpty());
            }
            // Iterates over a copy so screens can be removed during the loop. Finished activities
            // below the top are already stopped, so destroy alone ends them.
            for (Screen below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.controller.get().isFinishing()) {
                    stack.remove(below);
                    below.controller.destroy();
                    System.out.println("finished: " + below.controller.get().getClass().getName());
                }
            }
            // Runs the messages posted by the lifecycle calls above before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (stack.isEmpty()) System.out.println("no activity left");
    }

    /** The system's permission screen answers with what the phone grants. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            // Each result is the phone's current grant state, so earlier grant and deny commands
            // decide the answer.
            results[i] = app.checkSelfPermission(names[i]);
            System.out.println("permission asked: " + names[i] + (results[i] == PackageManager.PERMISSION_GRANTED ? " granted" : " refused"));
        }
        // The result goes to the top activity in the shape the system's permission screen uses:
        // the names plus a result for each.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Prints what appeared since the last command: toasts, a dialog, a popup, a full-screen ad. */
    private void report() {
        // shownToastCount is cumulative. If several toasts appeared since the last report, only
        // the latest is printed.
        if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // seen.add returns false for a dialog already printed, so each dialog is printed once
            // while it shows.
            if (d.isShowing() && seen.add(d)) System.out.println("dialog: " + texts(d.getWindow().getDecorView(), new StringBuilder()));
        }
        ListPopupWindow popup = shadowOf(app).getLatestListPopupWindow();
        if (popup != null && popup.isShowing() && seen.add(popup)) System.out.println("popup: " + rows(popup.getListView()));
        // ad() needs a top activity, hence the check for an empty stack.
        Object ad = stack.isEmpty() ? null : ad();
        if (ad != null && seen.add(ad)) System.out.println("full-screen ad shown (back closes it)");
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        // Hidden subtrees are skipped whole; non-empty texts are joined with " | " in tree order.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).length() > 0) out.append(out.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The texts of a list's rows as its adapter shows them. */
    private static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        // Each row view is built fresh from the adapter rather than taken from the laid-out
        // children, so off-screen rows count too.
        for (int i = 0; i < adapter.getCount(); i++) rows.add(texts(adapter.getView(i, null, list), new StringBuilder()).toString());
        return rows;
    }

    /** The full-screen ad of the ads stand-in that covers the top activity until it resumes, or null. */
    private Object ad() {
        // Scans the application's registered lifecycle callbacks for an inner class of
        // Interstitial whose val$activity field holds the top activity.
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback.getClass().getName().startsWith(Interstitial.class.getName() + "$")
                    && ReflectionHelpers.getField(callback, "val$activity") == top()) return callback;
        }
        return null;
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog, so the most recently shown one that is still showing wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private View root() {
        Dialog d = dialog();
        // Commands act on the showing dialog when there is one, and otherwise on the top
        // activity's window.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String idName) {
        return find(idName, 1);
    }

    /** The nth visible view with that id. */
    private View find(String idName, int n) {
        // The "android:" prefix looks in the framework package: "android:list" resolves to the
        // platform's list id.
        String pkg = idName.startsWith("android:") ? "android" : app.getPackageName();
        int id = app.getResources().getIdentifier(idName.replace("android:", ""), "id", pkg);
        List<View> found = new ArrayList<>();
        // An unknown name resolves to id 0 and so leads to the "no visible view" error.
        if (id != 0) find(root(), id, found);
        if (found.size() < n) throw new IllegalArgumentException("no visible view " + idName + (n > 1 ? " " + n : ""));
        return found.get(n - 1);
    }

    private void find(View v, int id, List<View> found) {
        // A view that is not shown, itself or through an ancestor, is skipped along with all its
        // children.
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** Taps the nth view with that id, or, where that is a list, its nth row. */
    private void tap(String idName, int n) {
        View v = find(idName);
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            // Scrolling first lays out the row, so a holder exists even for rows beyond the
            // screen.
            list.scrollToPosition(n - 1);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(n - 1);
            if (row == null) throw new IllegalArgumentException(idName + " has no row " + n);
            row.itemView.performClick();
        } else if (v instanceof AdapterView && !(v instanceof android.widget.Spinner)) {
            // Spinners skip this branch and fall through to a plain click.
            AdapterView<?> list = (AdapterView<?>) v;
            // Converts the row position to a child index; for example, row 5 with the first
            // visible position at 2 is child 2.
            list.performItemClick(list.getChildAt(n - 1 - list.getFirstVisiblePosition()), n - 1, list.getItemIdAtPosition(n - 1));
        } else {
            // For other views, n picks the nth visible view with that id, so "tap save 2" clicks
            // the second one.
            find(idName, n).performClick();
        }
    }

    /** Taps the visible view whose shown text starts with text, or the nearest clickable view holding it. */
    private void tapText(String text) {
        // The first match in tree order wins, and matching is by prefix: "Sta" matches "Start".
        View v = withText(root(), text);
        if (v == null) throw new IllegalArgumentException("no visible text " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbs ancestors until one is clickable; if none is, the topmost view reached is
        // clicked.
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Typing into a field; a search box also submits. */
    private static void type(View v, String text) {
        // A true submit flag also fires the SearchView's query-submit listener.
        if (v instanceof SearchView) ((SearchView) v).setQuery(text, true); else ((TextView) v).setText(text);
    }

    /** A drag of the bar's thumb to progress n. */
    private static void seek(SeekBar bar, int n) {
        // Uses the bar's own touch-tracking hooks, so listeners see the start, a change with
        // fromUser true, and the stop, as in a drag.
        ReflectionHelpers.callInstanceMethod(bar, "onStartTrackingTouch");
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal", ClassParameter.from(int.class, n),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        ReflectionHelpers.callInstanceMethod(bar, "onStopTrackingTouch");
    }

    /** Picks the entry of a spinner, or the row of the popup list the view opened, by its text. */
    private void pick(View v, String text) {
        ListPopupWindow popup = shadowOf(app).getLatestListPopupWindow();
        AdapterView<?> list = v instanceof AdapterView ? (AdapterView<?>) v
                : popup != null && popup.isShowing() && popup.getAnchorView() == v ? popup.getListView() : null;
        if (list == null) throw new IllegalArgumentException("nothing to pick from at " + v);
        // Rows are matched by their whole text ignoring case, unlike tapText's prefix match.
        List<String> rows = rows(list);
        int i = 0;
        while (i < rows.size() && !rows.get(i).equalsIgnoreCase(text)) i++;
        if (i == rows.size()) throw new IllegalArgumentException("no entry " + text + " in " + rows);
        // ListView rows are clicked; other adapter views, such as a Spinner, get the entry
        // selected.
        if (list instanceof ListView) list.performItemClick(null, i, list.getItemIdAtPosition(i)); else list.setSelection(i);
    }

    private void date(int year, int month, int day) {
        Dialog d = dialog();
        // The command's month counts from 1 and DatePickerDialog's from 0, so 3 becomes 2; the
        // positive button then confirms.
        if (!(d instanceof DatePickerDialog)) throw new IllegalStateException("no date picker shown");
        ((DatePickerDialog) d).updateDate(year, month - 1, day);
        ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the options menu (the activity fills it, as on the menu key) and picks the item. */
    private void menu(String idName) {
        // A PopupMenu is built only to supply an empty Menu for the activity to fill.
        Menu menu = new android.widget.PopupMenu(top(), root()).getMenu();
        // Create and then prepare, as for the menu key, so items changed in the prepare step
        // appear as the activity leaves them.
        top().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        top().onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem item = menu.findItem(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        if (item == null) throw new IllegalArgumentException("no menu item " + idName);
        // Selection goes through the activity's panel handler, as a real menu tap does.
        top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private void back() {
        // Back goes first to an outside screen, then to a full-screen ad, then to a dialog, and
        // finally to the activity.
        Dialog d = dialog();
        if (outside != null) {
            leaveOutside(Activity.RESULT_CANCELED, null);
        } else if (ad() != null) {
            // The ad watches the top activity's resume, so pausing and resuming it closes the ad.
            stack.peek().controller.pause().resume();
            System.out.println("full-screen ad closed");
        } else if (d != null) d.onBackPressed(); else top().onBackPressed();
    }

    /** The map the current screen shows (the Maps stand-in's renderer). */
    private MapRenderer map() {
        for (Fragment f : fragments()) {
            // Returns the renderer of the first visible map fragment among the top activity's
            // fragments and their children.
            if (f instanceof SupportMapFragment && f.isVisible()) return ((SupportMapFragment) f).map;
        }
        throw new IllegalStateException("no map shown");
    }

    private List<Fragment> fragments() {
        List<Fragment> all = new ArrayList<>();
        // When the top activity is not a FragmentActivity, the list stays empty.
        if (top() instanceof FragmentActivity) fragments(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), all);
        return all;
    }

    private static void fragments(List<Fragment> some, List<Fragment> all) {
        for (Fragment f : some) {
            all.add(f);
            // Descends only into fragments that are added, since their child managers are in use.
            if (f.isAdded()) fragments(f.getChildFragmentManager().getFragments(), all);
        }
    }

    /** The file picked in the last outside screen that asked for one. */
    private void answer(File file) {
        // Only an outside screen that was started for a result can be answered.
        if (outsideRequest == null) throw new IllegalStateException("no outside screen asks for a result");
        Uri uri = Uri.fromFile(file.getAbsoluteFile());
        // Registers the file with the media player, so the app can play the returned URI.
        player(DataSource.toDataSource(app, uri), file);
        // The file's URI goes back with RESULT_OK.
        leaveOutside(Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The top activity comes back to the front: it restarts, gets its result if it asked for one, and resumes. */
    private void comeBack(Activity caller, Intent request, int resultCode, Intent data) {
        // Restart first, then the result, then resume: the result reaches the activity before it
        // resumes.
        stack.peek().controller.restart();
        if (request != null) shadowOf(caller).receiveResult(request, resultCode, data);
        stack.peek().controller.resume();
    }

    /** The person leaves the outside screen and is back in the app. */
    private void leaveOutside(int resultCode, Intent data) {
        // Back from an outside screen returns RESULT_CANCELED with no data; answer returns
        // RESULT_OK with the file.
        comeBack(outsideCaller, outsideRequest, resultCode, data);
        // Clears the outside state, so the app's own commands work again.
        outside = outsideRequest = null;
        outsideCaller = null;
        System.out.println("back in " + top().getClass().getName());
    }

    /** The phone's media player plays any file it is given: its length from its audio format, or from 128 kbit/s. */
    private static void player(DataSource source, File file) {
        if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
        int ms;
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            // The length in ms is frames times 1000 divided by the frame rate; 44100 frames at
            // 44100 Hz give 1000 ms.
            ms = (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
        } catch (Exception e) {
            // Files the audio system cannot read are timed at 16 bytes per ms, which is 128
            // kbit/s: a 160000-byte file lasts 10000 ms.
            ms = (int) (file.length() / 16);
        }
        // At least 1000 ms, so even a very short or empty file plays for a second.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(Math.max(ms, 1000), 0));
    }

    private void song(String title, File file) {
        // Seconds, at least one more than the last song's: two songs added in the same second get
        // t and t+1.
        songAdded = Math.max(songAdded + 1, System.currentTimeMillis() / 1000);
        player(DataSource.toDataSource(file.getAbsolutePath()), file);
        phoneData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title", title, "_data", file.getAbsolutePath(), "is_music", 1, "date_added", songAdded);
    }

    private void phoneData(Uri table, Object... columns) {
        ContentValues values = new ContentValues();
        // Columns come as name and value pairs, and every value is stored as text, so is_music 1
        // becomes "1".
        for (int i = 0; i < columns.length; i += 2) values.put((String) columns[i], String.valueOf(columns[i + 1]));
        app.getContentResolver().insert(table, values);
    }

    /** `location LAT LNG CITY`: the fix of every provider and of the maps screen's listener; `location off`. */
    private void location(String[] w) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        Address place = new Address(Locale.getDefault());
        // "location off" disables location and every provider without adding a place.
        boolean on = !w[1].equals("off");
        if (on) {
            place.setLatitude(Double.parseDouble(w[1]));
            place.setLongitude(Double.parseDouble(w[2]));
            // The city is every word from the fourth on; when there are none, the locality is
            // empty.
            place.setLocality(String.join(" ", Arrays.copyOfRange(w, 3, w.length)));
            PhoneGeocoder.places.add(place);
        }
        shadowOf(manager).setLocationEnabled(on);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, on);
            // With location off, providers are only disabled and no fix is sent.
            if (!on) continue;
            Location fix = new Location(provider);
            fix.setLatitude(place.getLatitude());
            fix.setLongitude(place.getLongitude());
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
            // Listeners get the fix once, on the passive provider's turn, which comes last after
            // all three fixes are set.
            if (!provider.equals(LocationManager.PASSIVE_PROVIDER)) continue;
            // Play services' fused client, absent here, hands the fix to the listener the maps screen registers
            for (Fragment f : fragments()) {
                // Only visible fragments that implement the listener receive the fix.
                if (f instanceof com.google.android.gms.location.LocationListener && f.isVisible()) {
                    ((com.google.android.gms.location.LocationListener) f).onLocationChanged(fix);
                }
            }
        }
    }

    /** `network off`: no network, and the web services can't be reached. */
    private void network() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Both hosts point at port 1 on the loopback address. No command in the session undoes
        // this or brings the network back.
        WeatherFragment.forecastHost = MapsTestFragment.mapsHost = "http://127.0.0.1:1";
    }

    private void print() {
        System.out.println("screen of " + top().getClass().getSimpleName() + (dialog() != null ? " (dialog)" : ""));
        print(root(), "  ");
        ListPopupWindow popup = shadowOf(app).getLatestListPopupWindow();
        if (popup != null && popup.isShowing()) System.out.println("  popup: " + rows(popup.getListView()));
        for (Fragment f : fragments()) {
            if (f instanceof SupportMapFragment && f.isVisible()) {
                MapRenderer map = ((SupportMapFragment) f).map;
                // For a visible map, prints its type, camera target and zoom, its markers with
                // title and hue, and each route's endpoints.
                System.out.println("  map: type " + map.mapType + ", camera " + point(map.cameraTarget) + " zoom " + map.cameraZoom);
                for (MapRenderer.PlacedMarker marker : map.markers) System.out.println("    marker \"" + marker.title + "\" at " + point(marker.position) + " hue " + marker.hue);
                for (PolylineOptionsBuilder line : map.polylines) {
                    System.out.println("    route of " + line.points.size() + " points from " + point(line.points.get(0)) + " to " + point(line.points.get(line.points.size() - 1)));
                }
            }
        }
    }

    private static String point(LatLng p) {
        // Locale.ROOT keeps a dot as the decimal separator, whatever the default locale is.
        return String.format(Locale.ROOT, "%.4f,%.4f", p.latitude, p.longitude);
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        String id = "";
        // Views without an id, whose getId is not positive, print no id.
        if (v.getId() > 0) {
            try {
                id = " " + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // Ids with no resource entry, such as generated ones, print as a number after #.
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // An empty field shows its hint instead.
        if (v instanceof TextView && ((TextView) v).length() == 0 && ((TextView) v).getHint() != null) text += " hint \"" + ((TextView) v).getHint() + "\"";
        if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) text += " " + ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax();
        if (v instanceof ImageButton) { // its icon, or the background that stands for it
            android.graphics.drawable.Drawable icon = ((ImageButton) v).getDrawable() != null ? ((ImageButton) v).getDrawable() : v.getBackground();
            // The resource name comes from the resource id Robolectric records for the drawable; 0
            // means none is known, and nothing is printed.
            int res = icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
            if (res > 0) text += " [" + v.getResources().getResourceEntryName(res) + "]";
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getSelectedItem() != null) text += " [" + ((AdapterView<?>) v).getSelectedItem() + "]";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private void shot(String file) throws Exception {
        View v = root();
        // The bitmap is at least 1 by 1, since createBitmap refuses a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // Written as PNG; quality 100 is the highest setting.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }
}
