/*
 * Carries an ad error's code and message across a binder, and turns them into an AdLoadError for
 * the receiving side.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.errors.AdLoadError;

/**
 * An ad error as it crosses a binder: its code and message.
 */
public final class AdErrorParcel implements Parcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new ParcelCreator(10);

    public final int code;
    public final String message;

    public AdErrorParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdLoadError toAdError() {
        return new AdLoadError(code, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The int is written first and then the string, the same order in which ParcelCreator type
        // 10 reads them back.
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
