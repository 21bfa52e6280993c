package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import binders.PolylineCreator;

/**
 * Stand-in for the Play services parcel codecs used by binder stubs and proxies: a nullable
 * Parcelable is an int flag (0 null, 1 present) followed by its fields; an interface is its
 * strong binder; a boolean is an int.
 */
public final class G5_2 {
    public static final ClassLoader a = G5_2.class.getClassLoader();

    private G5_2() {
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    /**
     * Throws when the sender wrote more than the receiver read.
     */
    public static void b(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static void c(Parcel parcel, Parcelable value) {
        PolylineCreator.writeMarkerOptions(parcel, value);
    }

    /**
     * Writes a Parcelable into a reply.
     */
    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static void e(Parcel parcel, IInterface value) {
        PolylineCreator.writeValue(parcel, value);
    }

    public static boolean f(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
