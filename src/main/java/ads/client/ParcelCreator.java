/*
 * A single Parcelable.Creator class serves every ads parcel, and its type field chooses the
 * record. Types 10, 11 and 12 read plain ints and strings directly. The other types are read as
 * safe-parcel objects. A kinds string, indexed by field number, tells the header loop how to read
 * each field into an Object array, and any field it does not list is skipped. The array is then
 * unpacked by position into the record's constructor.
 */
package ads.client;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Creator of the ads request parcels; type selects the record: 6 FlagsParcel, 7 AdRequestParcel,
 * 8 AdSizeInfo, 10 AdErrorParcel, 11 LiteSdkVersionParcel, 12 RequestConfigurationParcel (these
 * three plain, without a field header), anything else MediationExtrasParcel.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * The kind of each field, by field number from 1: I int, L long, Z boolean, S string, T string
     * list, B bundle, A AdSizeInfo, X Location, M MediationExtrasParcel.
     */
    static final String FLAG_FIELDS = "-ZZZ";
    /**
     * Character n-1 gives the kind of field n. REQUEST_FIELDS has 26 characters, so for type 7 the
     * array f has 27 slots, with slot 0 never used.
     */
    static final String REQUEST_FIELDS = "ILBITZIZSAXSBBTSSZMISTISIL";

    /**
     * Fixed for each CREATOR; createFromParcel and newArray branch on it in the same way.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 10:
                return new AdErrorParcel(parcel.readInt(), parcel.readString());
            case 11:
                return new LiteSdkVersionParcel(parcel.readInt());
            case 12:
                return new RequestConfigurationParcel(parcel.readInt(), parcel.readInt());
        }
        // Any type other than 6 or 7 gets an empty kinds string. f then has one slot and every
        // field in the object is skipped; type 8, for example, yields an empty AdSizeInfo.
        String kinds = type == 6 ? FLAG_FIELDS : type == 7 ? REQUEST_FIELDS : "";
        Object[] f = new Object[kinds.length() + 1];
        // Absent fields keep these defaults.
        for (int i = 0; i < kinds.length(); i++) {
            char kind = kinds.charAt(i);
            // Numbers and flags start at 0, 0L and false, so every one of them reaches the record
            // even when the sender left the field out. String, list, bundle and object kinds start
            // as null.
            f[i + 1] = kind == 'I' ? (Object) 0 : kind == 'L' ? (Object) 0L : kind == 'Z' ? (Object) false : null;
        }
        // validateObjectHeader returns the position where this object ends, and the loop reads one
        // field header after another until the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // A field number past the end of the kinds string is read as '-' and skipped. For a
            // request, f.length is 27, so field 27 is skipped.
            char kind = field < f.length ? kinds.charAt(field - 1) : '-';
            switch (kind) {
                case 'I': f[field] = SafeParcelReader.readInt(parcel, header); break;
                case 'L': f[field] = SafeParcelReader.readLong(parcel, header); break;
                case 'Z': f[field] = SafeParcelReader.readBoolean(parcel, header); break;
                case 'S': f[field] = SafeParcelReader.createString(parcel, header); break;
                case 'T': f[field] = SafeParcelReader.createStringList(parcel, header); break;
                case 'B': f[field] = SafeParcelReader.createBundle(parcel, header); break;
                case 'A': f[field] = SafeParcelReader.createParcelable(parcel, header, AdSizeInfo.CREATOR); break;
                case 'X': f[field] = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR); break;
                case 'M': f[field] = SafeParcelReader.createParcelable(parcel, header, MediationExtrasParcel.CREATOR); break;
                // This also covers field 1 of a flags parcel, whose kind in FLAG_FIELDS is '-'.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Checks that the loop stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (type) {
            case 6:
                // Slot 1 of a flags parcel is never filled, so only slots 2 to 4 are passed.
                return new FlagsParcel((Boolean) f[2], (Boolean) f[3], (Boolean) f[4]);
            case 7:
                // Slot n goes to argument n, and the cast on each slot matches its letter in
                // REQUEST_FIELDS. For example, slot 10 is 'A' and is cast to AdSizeInfo, and slot
                // 26 is 'L' and is cast to Long.
                return new AdRequestParcel((Integer) f[1], (Long) f[2], (android.os.Bundle) f[3], (Integer) f[4], (List) f[5], (Boolean) f[6],
                        (Integer) f[7], (Boolean) f[8], (String) f[9], (AdSizeInfo) f[10], (Location) f[11], (String) f[12],
                        (android.os.Bundle) f[13], (android.os.Bundle) f[14], (List) f[15], (String) f[16], (String) f[17], (Boolean) f[18],
                        (MediationExtrasParcel) f[19], (Integer) f[20], (String) f[21], (List) f[22], (Integer) f[23], (String) f[24],
                        (Integer) f[25], (Long) f[26]);
            case 8:
                return new AdSizeInfo();
            default:
                return new MediationExtrasParcel();
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 6:
                return new FlagsParcel[size];
            case 7:
                return new AdRequestParcel[size];
            case 8:
                return new AdSizeInfo[size];
            case 10:
                return new AdErrorParcel[size];
            case 11:
                return new LiteSdkVersionParcel[size];
            case 12:
                return new RequestConfigurationParcel[size];
            default:
                return new MediationExtrasParcel[size];
        }
    }
}
