package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a Mobile Ads SDK internal that MobileAdsSettingManager lists: one adapter's name and whether it is ready. */
public final class W9 implements Parcelable {
    public static final Parcelable.Creator<W9> CREATOR = new Parcelable.Creator<W9>() {
        @Override
        public W9 createFromParcel(Parcel parcel) {
            return new W9(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public W9[] newArray(int size) {
            return new W9[size];
        }
    };

    public final String adapterName;
    public final boolean ready;

    public W9(String adapterName, boolean ready) {
        this.adapterName = adapterName;
        this.ready = ready;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(adapterName);
        parcel.writeInt(ready ? 1 : 0);
    }
}
