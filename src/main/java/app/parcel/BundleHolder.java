/*
 * Wraps a Bundle as a safe-parcel object that holds only that bundle, written as field 2.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A bundle of parameters, parcelled as field 2 (ParcelCreator type 1). */
public final class BundleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(1);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader needs the start position returned by beginObjectHeader to fill in the
        // object's length, so the two calls must wrap the field writes as a pair.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
