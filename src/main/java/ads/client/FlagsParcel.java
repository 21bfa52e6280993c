/*
 * Packs three booleans into a SafeParcelable, either given directly or copied from the a, b and c
 * fields of an xH in that order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.xH;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new ParcelCreator(6);
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FlagsParcel(xH source) {
        this(source.a, source.b, source.c);
    }

    public FlagsParcel(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids start at 2, so no id 1 is written; each flag goes as an int 1 or 0 behind a
        // 4-byte header, e.g. 4 << 16 | 2 = 262146 for the first flag.
        parcel.writeInt(4 << 16 | 2);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        parcel.writeInt(4 << 16 | 3);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        parcel.writeInt(4 << 16 | 4);
        parcel.writeInt(this.thirdFlag ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
