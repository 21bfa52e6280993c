/*
 * Parcels as a field-headed object that holds no fields.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The ad size a request asks for; the request code reads none of its fields. */
public final class AdSizeInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSizeInfo> CREATOR = new ParcelCreator(8);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only a header is written, and ParcelCreator type 8 reads it back by skipping to the
        // header's end and returning a new empty AdSizeInfo.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
