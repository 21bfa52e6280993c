/*
 * roundTrip writes a Parcelable and reads it back through its creator; the record tests here and
 * the location request test use it. The other tests check that nested records, bundles and
 * nullable fields survive that trip, and that StoredRecord refuses an empty key. They also check
 * that QueryCallable runs the DAO query its kind selects once StoreHolder's engine has prepared
 * it.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    /** Writes the record and reads it back through the creator, as a binder call would. */
    public static <T> T roundTrip(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without the rewind the creator would
        // read from there.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void recordsRoundTripThroughTheirCreators() {
        StoredRecord stored = new StoredRecord("key", "", "label", 99L, "path", 1L, 2L, "cat", true, false, "desc", 7L, 3,
                true, false, "note", Boolean.FALSE, 5L, Arrays.asList("x", "y"), "caption", "red", "star", true, 4L);
        StoredRecord storedRead = roundTrip(stored, StoredRecord.CREATOR);
        // Every field is compared in one list in constructor order, so a failure shows the
        // position that differs; Boolean.FALSE for pinned reads back as a plain false.
        assertEquals(Arrays.asList("key", null, "label", 99L, "path", 1L, 2L, "cat", true, false, "desc", 7L, 3, true, false,
                        "note", false, 5L, Arrays.asList("x", "y"), "caption", "red", "star", true, 4L),
                Arrays.asList(storedRead.key, storedRead.alias, storedRead.label, storedRead.expiresAt, storedRead.path, storedRead.createdAt,
                        storedRead.updatedAt, storedRead.category, storedRead.enabled, storedRead.hidden, storedRead.description, storedRead.size,
                        storedRead.priority, storedRead.flagged, storedRead.locked, storedRead.note, storedRead.pinned, storedRead.sequence,
                        storedRead.tags, storedRead.caption, storedRead.color, storedRead.icon, storedRead.visible, storedRead.version));

        Bundle params = new Bundle();
        params.putString("p", "v");
        // LinkRecord carries its Bundle inside a BundleHolder, and the same link is passed as both
        // the first and the last link of the ExtendedRecord.
        LinkRecord link = new LinkRecord("opened", new BundleHolder(params), "app", 42L);
        MetricRecord metric = new MetricRecord(1, "level", 10L, 8L, null, "pts", "game", 0.5);
        ExtendedRecord record = new ExtendedRecord("pkg", "origin", metric, 11L, true, "trigger", link, 12L, null, 13L, link);
        ExtendedRecord read = roundTrip(record, ExtendedRecord.CREATOR);
        // The null grandparent link stays null.
        assertEquals(Arrays.asList("pkg", "origin", 11L, true, "trigger", 12L, null, 13L),
                Arrays.asList(read.status, read.payload, read.parentId, read.enabled, read.label, read.grandparentId, read.grandparentLink, read.greatGrandId));
        // The nested MetricRecord comes back field by field, including its null float value.
        assertEquals(Arrays.asList(1, "level", 10L, 8L, null, "pts", "game", 0.5),
                Arrays.asList(read.metric.ordinal, read.metric.key, read.metric.timestamp, read.metric.value, read.metric.floatValue,
                        read.metric.unit, read.metric.dimension, read.metric.rate));
        // The Bundle inside the link survives the trip, with value "v" under key "p".
        assertEquals(Arrays.asList("opened", "v", "app", 42L),
                Arrays.asList(read.greatGrandLink.key, read.greatGrandLink.bundle.bundle.getString("p"), read.greatGrandLink.path, read.greatGrandLink.timestamp));
    }

    @Test
    public void absentNullableFieldsReadBackAsNullAndAnEmptyKeyIsRefused() {
        // value, floatValue, unit, dimension and rate are all null here; they must read back as
        // null, not as zero.
        MetricRecord read = roundTrip(new MetricRecord(1, "k", 3L, null, null, null, null, null), MetricRecord.CREATOR);
        assertNull(read.value);
        assertNull(read.rate);
        // The key is the first argument; an empty one makes the constructor throw.
        assertThrows(IllegalArgumentException.class, () -> new StoredRecord("", null, null, 0L, null, 0L, 0L, null, false, false, null, 0L, 0,
                false, false, null, null, 0L, null, null, null, null, false, 0L));
    }

    @Test
    public void queryCallableRunsItsQueryOnThePreparedStore() throws Exception {
        // The stub DAO echoes its arguments, so each result shows which query ran and in what
        // order it received key, value and scope.
        QueryDao queries = new QueryDao() {
            @Override
            public List loadEntries(String key, String value, String scope) {
                return Arrays.asList("entries", key, value, scope);
            }

            @Override
            public List loadRecords(String key, String value, String scope) {
                return Collections.singletonList("records " + key);
            }
        };
        StoreHolder store = new StoreHolder(new StoreHolder.Engine() {
            @Override
            public void prepare() {
                // prepare is where the engine sets its dao; the closed store below leaves it
                // unset.
                this.dao = queries;
            }
        });
        // Kind 0 runs loadEntries and kind 2 runs loadRecords, each with key, value and scope in
        // that order.
        assertEquals(Arrays.asList("entries", "a", "b", "c"), new QueryCallable(store, "a", "b", "c", 0).call());
        assertEquals(Collections.singletonList("records a"), new QueryCallable(store, "a", "b", "c", 2).call());
        StoreHolder closed = new StoreHolder(new StoreHolder.Engine() {
            @Override
            public void prepare() {
            }
        });
        // With no dao prepared, call throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new QueryCallable(closed, "a", "b", "c", 1).call());
    }
}
