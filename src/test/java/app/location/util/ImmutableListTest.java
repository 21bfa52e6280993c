/*
 * Tests DurationFormatter.appendDuration, the sublist views and index checks of
 * RegularImmutableList, and a ParcelableLocationRequest round trip through
 * ParcelCreatorTest.roundTrip.
 */
package app.location.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;


import com.google.android.gms.location.LocationRequest;

import java.util.Arrays;
import java.util.List;

import static app.parcel.ParcelCreatorTest.roundTrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImmutableListTest {

    @Test
    public void formatsDurationsLeavingOutZeroUnits() {
        StringBuilder sb = new StringBuilder();
        // 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1, one of each unit; zero prints as
        // 0s, and a negative value gets a leading minus.
        DurationFormatter.appendDuration(90061001L, sb);
        sb.append(' ');
        DurationFormatter.appendDuration(0L, sb);
        sb.append(' ');
        DurationFormatter.appendDuration(-61000L, sb);
        assertEquals("1d1h1m1s1ms 0s -1m1s", sb.toString());
    }

    @Test
    public void subListsViewTheParentAndCheckTheirIndexes() {
        // The array has six slots but size 5, so "spare" lies outside the list and an end index of
        // 6 is refused.
        ImmutableList list = new RegularImmutableList(new Object[]{"a", "b", "c", "d", "e", "spare"}, 5);
        ImmutableList sub = list.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        // A sublist indexes relative to itself, so sub.subList(1, 2) is its second element, "c".
        assertEquals(Arrays.asList("c"), sub.subList(1, 2));
        // An empty range returns the shared EMPTY, and the full range returns the list itself.
        assertSame(RegularImmutableList.EMPTY, list.subList(2, 2));
        assertSame(list, list.subList(0, 5));
        // The view checks against its own size 3, not the parent's.
        assertEquals("index (3) must be less than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3)).getMessage());
        assertEquals("end index (6) must not be greater than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> list.subList(1, 6)).getMessage());
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> list.subList(2, 1)).getMessage());
        assertEquals("index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(-1)).getMessage());
        List<Object> walked = new java.util.ArrayList<>();
        for (Object o : sub) {
            walked.add(o);
        }
        assertEquals(sub, walked);
    }

    @Test
    public void locationRequestRoundTripsThroughAParcel() {
        LocationRequest request = new LocationRequest.Builder(100, 5000L).setMaxUpdates(3).build();
        ParcelableLocationRequest wrapped = new ParcelableLocationRequest(request, null, true, false, false, true, 60000L);
        ParcelableLocationRequest read = roundTrip(wrapped, ParcelableLocationRequest.CREATOR);
        assertEquals(wrapped, read);
        assertEquals(3, read.locationRequest.getMaxUpdates());
        // The request read back carries values never set on the builder: wait-for-accurate is
        // true, and the max update age is 60000, matching the wrapper's last argument. So the
        // wrapper's fields are applied to the request on reading.
        assertEquals(1, read.locationRequest.getGranularity());
        assertEquals(true, read.locationRequest.isWaitForAccurateLocation());
        assertEquals(60000L, read.locationRequest.getMaxUpdateAgeMillis());
    }
}
