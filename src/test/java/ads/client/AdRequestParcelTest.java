/*
 * Checks that AdRequestParcel and FlagsParcel survive being written and read through roundTrip,
 * and fixes which inputs AdRequestParcel's equals looks at.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;

import static app.parcel.ParcelCreatorTest.roundTrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestParcelTest {

    @Test
    public void requestAndFlagsRoundTrip() {
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        Location location = new Location("gps");
        location.setLatitude(48.1);
        AdRequestParcel request = new AdRequestParcel(8, 1000L, extras, 2, Arrays.asList("cars"), true, 1, false, "https://example.org",
                new AdSizeInfo(), location, "gps", null, null, Collections.singletonList("device"), "pub", "med", true,
                new MediationExtrasParcel(), 3, "unit", null, 5, "app", 1, 60000L);
        // Every assertion below checks the copy read back from the parcel, not the request that
        // was built.
        AdRequestParcel read = roundTrip(request, AdRequestParcel.CREATOR);
        assertEquals("bottom", read.extras.getString("collapsible"));
        // Extras and location are checked by content because the read produces new objects.
        assertEquals(48.1, read.location.getLatitude(), 0.0);
        // additionalIds is expected to be an empty list, not null, even though no empty list was
        // passed in.
        assertEquals(Arrays.asList(8, 1000L, 2, Arrays.asList("cars"), true, 1, false, "https://example.org", "gps", "pub", "med", true, 3, "unit",
                        Collections.emptyList(), 5, "app", 1, 60000L),
                Arrays.asList(read.version, read.timestampMillis, read.requestFlags, read.contentKeywords, read.childDirected, read.tagLevel,
                        read.testMode, read.contentUrl, read.locationProvider, read.publisherId, read.mediationId, read.personalized,
                        read.requestType, read.adUnitId, read.additionalIds, read.maxAdSize, read.appName, read.maxAdCount, read.deadlineMillis));
        assertNull(read.customExtras);
        // equals compares bundles by content, and leaves out field 19
        AdRequestParcel same = new AdRequestParcel(8, 1000L, (Bundle) extras.clone(), 2, Arrays.asList("cars"), true, 1, false, "https://example.org",
                request.adSizeInfo, location, "gps", new Bundle(), null, Collections.singletonList("device"), "pub", "med", true, null, 3, "unit",
                null, 5, "app", 1, 60000L);
        // request and same share the adSizeInfo and location objects, so only the swapped bundles
        // and slot-19 value are under test here.
        assertEquals(request, same);
        // Version 9 instead of 8, among other changes, must make the two unequal.
        assertNotEquals(request, new AdRequestParcel(9, 1000L, extras, 2, null, true, 1, false, null, null, null, null, null, null, null, null, null,
                true, null, 3, null, null, 5, null, 1, 60000L));

        // Mixed values mean a swapped or dropped boolean would fail the check.
        FlagsParcel flags = roundTrip(new FlagsParcel(true, false, true), FlagsParcel.CREATOR);
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(flags.firstFlag, flags.secondFlag, flags.thirdFlag));
    }
}
