package binders;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services parcel writers of the Maps SDK: an interface goes as its strong
 * binder (null stays null); a nullable Parcelable as an int flag (0 null, 1 present) followed by
 * its fields.
 */
public final class PolylineCreator {
    private PolylineCreator() {
    }

    public static void writeValue(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeMarkerOptions(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
