package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.weather.WeatherFragment;
import forecast.ForecastServer;
import mapsweb.MapsWebServer;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;

/**
 * The start: Robolectric is the app's host. Launches the manifest's launcher activity (or -Dstart.activity=CLASS),
 * runs the main looper with its delays, follows every activity that is started, then reads commands from standard
 * input, one a line: tap ID-NAME | type ID-NAME TEXT | back | wait MS | screen | shot FILE.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // the person using the app grants what the manifest asks for
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        WeatherFragment.forecastHost = ForecastServer.start(0); // the forecast web service's stand-in
        MapsTestFragment.mapsHost = MapsWebServer.start(0); // the nearby-search and directions stand-in
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
            name = info.activityInfo.name;
        } else {
            intent = new Intent();
        }
        launch(name, intent);
        settle(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": find(w[1]).performClick(); break;
                    case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                    case "back": back(); break;
                    case "wait": settle(Long.parseLong(w[1])); continue;
                    case "screen": print(); continue;
                    case "shot": shot(w[1]); continue;
                    default: System.out.println("unknown command: " + w[0]); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("failed: " + e);
            }
            settle(0);
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(String name, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // Robolectric leaves the window hidden; shown, its animations play as on a device.
        ReflectionHelpers.callInstanceMethod(stack.peek().get().getWindow().getDecorView().getViewRootImpl(),
                "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        System.out.println("activity: " + name);
    }

    /** runs the main looper for ms, then follows started activities and finished ones */
    private void settle(long ms) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next != null) {
                changed = true;
                if (next.getComponent() != null) {
                    launch(next.getComponent().getClassName(), next);
                } else {
                    System.out.println("started outside the app: " + next);
                }
            } else if (stack.peek().get().isFinishing()) {
                changed = true;
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                System.out.println("finished: " + done.get().getClass().getName());
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (stack.isEmpty()) System.out.println("no activity left");
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
    }

    private View find(String idName) {
        String pkg = idName.startsWith("android:") ? "android" : RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName.replace("android:", ""), "id", pkg);
        View v = id == 0 ? null : find(root(), id);
        if (v == null) throw new IllegalArgumentException("no visible view " + idName);
        return v;
    }

    private View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed(); else stack.peek().get().onBackPressed();
    }

    private void print() {
        System.out.println("screen of " + stack.peek().get().getClass().getSimpleName() + (dialog() != null ? " (dialog)" : ""));
        print(root(), "  ");
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " " + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private void shot(String file) throws Exception {
        View v = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }
}
