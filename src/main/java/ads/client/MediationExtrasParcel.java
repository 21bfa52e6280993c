/*
 * An empty safe-parcel object that fills field 19 of AdRequestParcel.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Mediation data carried in field 19 of a request; the request code reads none of its fields. */
public final class MediationExtrasParcel extends AbstractSafeParcelable {
    /**
     * Type 9 is not one of ParcelCreator's named cases, so it falls into the default branches.
     * Those read the object by skipping every field inside its header, and build this class.
     */
    public static final Parcelable.Creator<MediationExtrasParcel> CREATOR = new ParcelCreator(9);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
