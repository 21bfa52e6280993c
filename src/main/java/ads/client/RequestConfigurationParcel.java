/*
 * Sends the two tag values as two plain ints, child-directed first.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request configuration as it crosses a binder: the child-directed and under-age tags.
 */
public final class RequestConfigurationParcel implements Parcelable {
    public static final Parcelable.Creator<RequestConfigurationParcel> CREATOR = new ParcelCreator(12);

    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public RequestConfigurationParcel(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // ParcelCreator type 12 reads these two ints by position, so swapping the two writes would
        // swap the tags on the receiving side.
        parcel.writeInt(tagForChildDirectedTreatment);
        parcel.writeInt(tagForUnderAgeOfConsent);
    }
}
