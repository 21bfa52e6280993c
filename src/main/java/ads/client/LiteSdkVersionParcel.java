/*
 * Sends one version number over a binder as a single plain int, with no field header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The version LiteSdkInfo reports, as it crosses a binder.
 */
public final class LiteSdkVersionParcel implements Parcelable {
    public static final Parcelable.Creator<LiteSdkVersionParcel> CREATOR = new ParcelCreator(11);

    public final int version;

    public LiteSdkVersionParcel(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // ParcelCreator type 11 reads back exactly this one int, so adding a field here needs a
        // matching read there.
        parcel.writeInt(version);
    }
}
