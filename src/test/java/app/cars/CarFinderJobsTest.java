/*
 * Drives the car finder as a user would: it opens Extras in a real MainActivity, clicks through,
 * changes spinners, and checks the cascaded lists and the first result row. It also checks that
 * rebuilding the finder's view, or opening the finder again, duplicates no years, cars or database
 * rows.
 */
package app.cars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import app.ui.CarDatabaseHelper;
import app.ui.ExtrasFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The car finder, opened from Extras' start button. */
@RunWith(RobolectricTestRunner.class)
public class CarFinderJobsTest {
    /**
     * Assigned in the test before openFromExtras, which depends on it.
     */
    private MainActivity activity;

    private CarListFragment openFromExtras() {
        activity.replaceFragment(new ExtrasFragment());
        idle();
        // The cast below fails unless this click leaves a CarListFragment in content_frame.
        activity.findViewById(R.id.share_app).performClick();
        idle();
        return (CarListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void idle() {
        // Advances the main looper 100 ms so posted work and short delays run; every step that
        // changes the screen is followed by this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String shown(CarListFragment finder) {
        // Reads the first results row as a TextView, so that row must already be laid out.
        return ((TextView) finder.resultsView.getLayoutManager().findViewByPosition(0)).getText().toString();
    }

    @Test
    public void yearMakeModelTrimCascadeListsTheMatchingCars() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarListFragment finder = openFromExtras();
        // Only the shipped year files load; the missing years are skipped.
        assertEquals(Arrays.asList("2022", "2021", "2020"), finder.years);
        // The first entries select themselves down the cascade; makes and models keep their '-'.
        assertEquals(Arrays.asList("Ford", "Mercedes-Benz", "Toyota"), finder.makes);
        assertEquals(Arrays.asList("F-150"), finder.models);
        assertEquals(Arrays.asList("Lariat", "XLT"), finder.trims);
        assertEquals("2022 Ford F-150 Lariat", shown(finder));

        // Index 1 is Mercedes-Benz, and the models and first result follow it down the cascade.
        finder.makeSpinner.setSelection(1);
        idle();
        assertEquals(Arrays.asList("C-Class", "GLA"), finder.models);
        assertEquals("2022 Mercedes-Benz C-Class C300", shown(finder));

        // Index 1 of the years is 2021; the make stays on Ford, whose 2021 models differ.
        finder.yearSpinner.setSelection(1);
        idle();
        assertEquals(Arrays.asList("Escape", "Mustang"), finder.models);
        assertEquals("2021 Ford Escape Titanium", shown(finder));

        // the same finder making its view again lists each year and car once
        activity.getSupportFragmentManager().beginTransaction().detach(finder).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(finder).commitNow();
        assertEquals(Arrays.asList("2022", "2021", "2020"), finder.years);
        // The key joins year, make, model and trim with semicolons; a single car under it shows
        // the rebuild added no duplicate.
        assertEquals(1, finder.carsByKey.get("2022;Ford;F-150;XLT").size());

        // Opening the finder again inserts no row twice.
        assertEquals(14, DatabaseUtils.queryNumEntries(
                new CarDatabaseHelper(RuntimeEnvironment.getApplication(), "cars.db", null, 1).getReadableDatabase(), "cars"));
        openFromExtras();
        // A second opening builds a fresh finder over the same cars.db, and the count must still
        // be 14.
        assertEquals(14, DatabaseUtils.queryNumEntries(
                new CarDatabaseHelper(RuntimeEnvironment.getApplication(), "cars.db", null, 1).getReadableDatabase(), "cars"));
    }
}
