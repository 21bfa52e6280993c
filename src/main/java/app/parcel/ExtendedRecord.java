/*
 * Holds a metric together with three linked events, each paired with an id. It also holds a
 * status, a payload, a label and an enabled flag. All of these are parcelled as fields 2 to 12 of
 * one object. The metric and the links are nested objects, each written by its own writeToParcel
 * with the caller's flags.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A metric with the links that trigger, time out and expire it (ParcelCreator type 0, fields 2 to 12). */
public final class ExtendedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedRecord> CREATOR = new ParcelCreator(0);
    public final String status;
    public final String payload;
    public final MetricRecord metric;
    public final long parentId;
    public final boolean enabled;
    public final String label;
    public final LinkRecord parentLink;
    public final long grandparentId;
    public final LinkRecord grandparentLink;
    public final long greatGrandId;
    public final LinkRecord greatGrandLink;

    public ExtendedRecord(String status, String payload, MetricRecord metric, long parentId, boolean enabled, String label, LinkRecord parentLink, long grandparentId, LinkRecord grandparentLink, long greatGrandId, LinkRecord greatGrandLink) {
        this.status = status;
        this.payload = payload;
        this.metric = metric;
        this.parentId = parentId;
        this.enabled = enabled;
        this.label = label;
        this.parentLink = parentLink;
        this.grandparentId = grandparentId;
        this.grandparentLink = grandparentLink;
        this.greatGrandId = greatGrandId;
        this.greatGrandLink = greatGrandLink;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field numbers run from 2 to 12 in constructor order. The safe-parcel format tags
        // each value with its field number, so a reader matches values by number, not by position.
        // Renumbering a field here must be matched in the reader.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Strings and nested objects are written with writeNull set to false, so a null value
        // leaves its field out of the parcel instead of writing a null marker.
        SafeParcelWriter.writeString(out, 2, this.status, false);
        SafeParcelWriter.writeString(out, 3, this.payload, false);
        SafeParcelWriter.writeParcelable(out, 4, this.metric, flags, false);
        // Longs and booleans are always written, even when they are 0 or false.
        SafeParcelWriter.writeLong(out, 5, this.parentId);
        SafeParcelWriter.writeBoolean(out, 6, this.enabled);
        SafeParcelWriter.writeString(out, 7, this.label, false);
        SafeParcelWriter.writeParcelable(out, 8, this.parentLink, flags, false);
        SafeParcelWriter.writeLong(out, 9, this.grandparentId);
        SafeParcelWriter.writeParcelable(out, 10, this.grandparentLink, flags, false);
        SafeParcelWriter.writeLong(out, 11, this.greatGrandId);
        SafeParcelWriter.writeParcelable(out, 12, this.greatGrandLink, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
