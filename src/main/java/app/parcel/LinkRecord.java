/*
 * Holds an event's key, its parameters as a BundleHolder, a path and a timestamp.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A named event with its parameters (ParcelCreator type 2, written by ParcelCreator.writeLinkRecord). */
public final class LinkRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LinkRecord> CREATOR = new ParcelCreator(2);
    public final String key;
    public final BundleHolder bundle;
    public final String path;
    public final long timestamp;

    public LinkRecord(String key, BundleHolder bundle, String path, long timestamp) {
        this.key = key;
        this.bundle = bundle;
        this.path = path;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field layout lives in ParcelCreator.writeLinkRecord rather than here, and the
        // caller's flags are passed on to it.
        ParcelCreator.writeLinkRecord(this, out, flags);
    }
}
