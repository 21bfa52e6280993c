/*
 * Holds a keyed measurement with an ordinal, a timestamp, a unit and a dimension. Its long, float
 * and double values are boxed, so each of them may be null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A named value at a time (ParcelCreator type 3, written by ParcelCreator.writeMetricRecord). */
public final class MetricRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetricRecord> CREATOR = new ParcelCreator(3);
    public final int ordinal;
    public final String key;
    public final long timestamp;
    public final Long value;
    public final Float floatValue;
    public final String unit;
    public final String dimension;
    public final Double rate;

    public MetricRecord(int ordinal, String key, long timestamp, Long value, Float floatValue, String unit, String dimension, Double rate) {
        this.ordinal = ordinal;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
        this.floatValue = floatValue;
        this.unit = unit;
        this.dimension = dimension;
        this.rate = rate;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Unlike LinkRecord's write, this call takes no flags. The field layout lives in
        // ParcelCreator.writeMetricRecord.
        ParcelCreator.writeMetricRecord(this, out);
    }
}
