/*
 * Rebuilds several safe-parcel record classes from a Parcel, with the int type fixed at
 * construction choosing both the field layout createFromParcel reads and the array class newArray
 * makes. Each read branch validates an object header to learn where the object ends, loops over
 * field headers dispatching on the field id, skips ids it does not know, and then checks that it
 * stopped exactly at that end. The two static writers produce the layouts that the LinkRecord and
 * MetricRecord branches read back, and nested records are decoded through their own CREATOR, so a
 * writer and its reading branch must keep the same field ids.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.location.util.ParcelableLocationRequest;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Creator shared by several parcelable records of this package; {@code type} selects the record class.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the record: 0 ExtendedRecord, 1 BundleHolder, 2 LinkRecord, 3 MetricRecord, 15
     * ParcelableLocationRequest, anything else StoredRecord. createFromParcel and newArray must keep
     * the same mapping.
     */
    public final int type;

    public ParcelCreator(int parcelType) {
        type = parcelType;
    }

    /**
     * Writes a LinkRecord as fields 2 to 5, the ids the type 2 branch of createFromParcel reads
     * into channel, bundle, label and event. With writeNull false, a null key, bundle or path
     * writes nothing at all and the reader keeps its null default; flags is passed on to the
     * nested bundle's own writer.
     */
    public static void writeLinkRecord(LinkRecord record, Parcel out, int flags) {
        // Opens the object header; finishObjectHeader closes it with the final length.
        int start = SafeParcelWriter.beginObjectHeader(out);
        String key = record.key;
        SafeParcelWriter.writeString(out, 2, key, false);
        SafeParcelWriter.writeParcelable(out, 3, record.bundle, flags, false);
        String path = record.path;
        SafeParcelWriter.writeString(out, 4, path, false);
        SafeParcelWriter.writeLong(out, 5, record.timestamp);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * Produces the layout the type 3 branch reads: 1 ordinal, 2 key, 3 timestamp, 4 the optional
     * value, 6 unit, 7 dimension and 8 the optional rate. Field 5 is never written here.
     */
    public static void writeMetricRecord(MetricRecord record, Parcel out) {
        // The start returned here must reach finishObjectHeader at the end, as in writeLinkRecord.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, record.ordinal);
        String key = record.key;
        SafeParcelWriter.writeString(out, 2, key, false);
        SafeParcelWriter.writeLong(out, 3, record.timestamp);
        Long value = record.value;
        // A null value writes no field at all, so the reader's Long for field 4 stays at its null
        // default.
        if (value != null) {
            SafeParcelWriter.writeLong(out, 4, value);
        }
        String unit = record.unit;
        SafeParcelWriter.writeString(out, 6, unit, false);
        String dimension = record.dimension;
        SafeParcelWriter.writeString(out, 7, dimension, false);
        Double rate = record.rate;
        // Likewise rate goes out as field 8 only when non-null, and comes back as a Double object.
        if (rate != null) {
            SafeParcelWriter.writeDouble(out, 8, rate);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * The parcel must be positioned at the record's object header. Every branch reads up to the
     * end position taken from that header, so the parcel is left just past this record for
     * whatever is read after it.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Reads the header and returns the position where this object ends; a header that
                // is not an object header makes it throw before any field is read.
                int pos = SafeParcelReader.validateObjectHeader(parcel);
                String status = null;
                String payload = null;
                MetricRecord metric = null;
                String label = null;
                LinkRecord parentLink = null;
                LinkRecord grandparentLink = null;
                LinkRecord greatGrandLink = null;
                long grandparentId = 0L;
                long greatGrandId = 0L;
                long parentId = 0L;
                boolean enabled = false;
                // Each field starts with an int header whose low 16 bits are the field id, which
                // the cast to char extracts; the reader calls take the same header to find the
                // field size. For example 8 << 16 | 5, which is 524293, gives id 5 carrying an
                // 8-byte long.
                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            status = SafeParcelReader.createString(parcel, field);
                            break;

                        case 3:
                            payload = SafeParcelReader.createString(parcel, field);
                            break;

                        case 4:
                            metric = SafeParcelReader.createParcelable(parcel, field, MetricRecord.CREATOR);
                            break;

                        case 5:
                            parentId = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 6:
                            enabled = SafeParcelReader.readBoolean(parcel, field);
                            break;

                        case 7:
                            label = SafeParcelReader.createString(parcel, field);
                            break;

                        case 8:
                            parentLink = SafeParcelReader.createParcelable(parcel, field, LinkRecord.CREATOR);
                            break;

                        case 9:
                            grandparentId = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 10:
                            grandparentLink = SafeParcelReader.createParcelable(parcel, field, LinkRecord.CREATOR);
                            break;

                        case 11:
                            greatGrandId = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 12:
                            greatGrandLink = SafeParcelReader.createParcelable(parcel, field, LinkRecord.CREATOR);
                            break;

                        // Unknown ids are skipped by their recorded size, so a parcel with extra
                        // fields still decodes; ids that are absent keep the null, zero or false
                        // defaults above.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                // Throws if the loop stopped anywhere but the end position, as happens when a
                // field's size runs past the object.
                SafeParcelReader.ensureAtEnd(parcel, pos);
                // Arguments follow field ids 2 through 12 in order, so any change to the
                // constructor's parameter order has to be matched here.
                return new ExtendedRecord(status, payload, metric, parentId, enabled, label, parentLink, grandparentId, grandparentLink, greatGrandId, greatGrandLink);
            }
            case 1: {
                // Only field 2, a Bundle, is read; a parcel without it yields a BundleHolder
                // holding null.
                int pos = SafeParcelReader.validateObjectHeader(parcel);
                Bundle payload = null;
                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            payload = SafeParcelReader.createBundle(parcel, field);
                            break;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pos);
                return new BundleHolder(payload);
            }
            // Only field 1 comes from the parcel; every other constructor argument is a fixed
            // value here, so nothing else in a ParcelableLocationRequest is restored by this
            // branch.
            case 15: {
                int pos = SafeParcelReader.validateObjectHeader(parcel);
                LocationRequest request = null;
                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    if ((char) field == 1) {
                        request = SafeParcelReader.createParcelable(parcel, field, LocationRequest.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, field);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pos);
                return new ParcelableLocationRequest(request, null, false, false, false, false, Long.MAX_VALUE);
            }

            // Reads the writeLinkRecord layout: 2 string, 3 nested BundleHolder, 4 string, 5 long;
            // event stays 0 when field 5 is absent.
            case 2: {
                int pos = SafeParcelReader.validateObjectHeader(parcel);
                long event = 0L;
                String channel = null;
                BundleHolder bundle = null;
                String label = null;
                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            channel = SafeParcelReader.createString(parcel, field);
                            break;

                        case 3:
                            bundle = SafeParcelReader.createParcelable(parcel, field, BundleHolder.CREATOR);
                            break;

                        case 4:
                            label = SafeParcelReader.createString(parcel, field);
                            break;

                        case 5:
                            event = SafeParcelReader.readLong(parcel, field);
                            break;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pos);
                return new LinkRecord(channel, bundle, label, event);
            }
            // Reads the writeMetricRecord layout. Field 3 is the primitive long passed as the
            // constructor's third argument, while fields 4, 5 and 8 are object types that stay
            // null when absent; since writeMetricRecord never writes field 5, rate is null for
            // every parcel that method produced.
            case 3: {
                int pos = SafeParcelReader.validateObjectHeader(parcel);
                int ordinal = 0;
                String key = null;
                Long status = null;
                Float rate = null;
                String unit = null;
                String dimension = null;
                Double reward = null;
                long value = 0L;
                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            ordinal = SafeParcelReader.readInt(parcel, field);
                            break;

                        case 2:
                            key = SafeParcelReader.createString(parcel, field);
                            break;

                        case 3:
                            value = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 4:
                            // A zero-sized field stands for null.
                            status = SafeParcelReader.readLongObject(parcel, field);
                        break;

                        case 5:
                            rate = SafeParcelReader.readFloatObject(parcel, field);
                            break;

                        case 6:
                            unit = SafeParcelReader.createString(parcel, field);
                            break;

                        case 7:
                            dimension = SafeParcelReader.createString(parcel, field);
                            break;

                        case 8:
                            // A zero size gives null, as for field 4.
                            reward = SafeParcelReader.readDoubleObject(parcel, field);
                        break;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pos);
                return new MetricRecord(ordinal, key, value, status, rate, unit, dimension, reward);
            }
            // Decodes StoredRecord, whose CREATOR is type 4, against the layout of
            // StoredRecord.writeToParcel; ids 17 and 20 have no case and fall to skipUnknownField.
            default: {
                int pos = SafeParcelReader.validateObjectHeader(parcel);
                String id = null;
                String name = null;
                String desc = null;
                String status = null;
                long createdAt = 0;
                long updatedAt = 0;
                String category = null;
                // Field 9 defaults to true, as does field 16 (draft below), when absent;
                // StoredRecord.writeToParcel always writes both, so these defaults show only for
                // parcels that lack them.
                boolean isEnabled = true;
                boolean isDeleted = false;
                // Used only when field 11 is absent; writeToParcel always writes field 11, so a
                // parcel from it replaces this value.
                long deleteDateTimestamp = -2147483648L;
                String content = null;
                long version = 0L;
                long hash = 0L, mediaVersion = 0L;
                int rank = 0;
                boolean draft = true;
                boolean verified = false;
                String region = null;
                Boolean pinned = null;
                long remoteVersion = 0L;
                ArrayList<String> tags = null;
                String topic = null;
                // Fields 25 and 26 start as empty strings, not null. writeToParcel leaves out a
                // null caption or color, so such a record is read back with an empty string in
                // that field.
                String source = "";
                String icon = "";
                String color = null;
                boolean favorite = false;
                while (parcel.dataPosition() < pos) {
                    int field = parcel.readInt();
                    // Locals reach the StoredRecord constructor by position, not by name: field 11
                    // feeds expiresAt, 12 description, 13 offset, 26 color, 27 icon and 28
                    // visible, matching the ids writeToParcel uses for them.
                    switch ((char) field) {
                        case 2:
                            id = SafeParcelReader.createString(parcel, field);
                            break;

                        case 3:
                            name = SafeParcelReader.createString(parcel, field);
                            break;

                        case 4:
                            desc = SafeParcelReader.createString(parcel, field);
                            break;

                        case 5:
                            status = SafeParcelReader.createString(parcel, field);
                            break;

                        case 6:
                            createdAt = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 7:
                            updatedAt = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 8:
                            category = SafeParcelReader.createString(parcel, field);
                            break;

                        case 9:
                            isEnabled = SafeParcelReader.readBoolean(parcel, field);
                            break;

                        case 10:
                            isDeleted = SafeParcelReader.readBoolean(parcel, field);
                            break;

                        case 11:
                            deleteDateTimestamp = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 12:
                            content = SafeParcelReader.createString(parcel, field);
                            break;

                        case 13:
                            hash = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 14:
                            mediaVersion = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 15:
                            rank = SafeParcelReader.readInt(parcel, field);
                            break;

                        case 16:
                            draft = SafeParcelReader.readBoolean(parcel, field);
                            break;

                        case 18:
                            verified = SafeParcelReader.readBoolean(parcel, field);
                            break;

                        case 19:
                            region = SafeParcelReader.createString(parcel, field);
                            break;

                        case 21:
                            // Yields null for a zero-sized field, and pinned also stays null when
                            // field 21 is absent, which is how writeToParcel sends a null pinned.
                            pinned = SafeParcelReader.readBooleanObject(parcel, field);
                            break;

                        case 22:
                            remoteVersion = SafeParcelReader.readLong(parcel, field);
                            break;

                        case 23:
                            // Gives the ArrayList that the 26-argument StoredRecord constructor
                            // takes; when absent, tags stays null.
                            tags = SafeParcelReader.createStringList(parcel, field);
                            break;

                        case 24:
                            topic = SafeParcelReader.createString(parcel, field);
                            break;

                        case 25:
                            source = SafeParcelReader.createString(parcel, field);
                            break;

                        case 26:
                            icon = SafeParcelReader.createString(parcel, field);
                            break;

                        case 27:
                            color = SafeParcelReader.createString(parcel, field);
                            break;

                        case 28:
                            favorite = SafeParcelReader.readBoolean(parcel, field);
                            break;

                        case 29:
                            version = SafeParcelReader.readLong(parcel, field);
                            break;

                        default:
                            SafeParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, pos);
                // The 26-argument constructor assigns every value as read, with no non-empty check
                // on the key and no mapping of an empty alias to null.
                return new StoredRecord(id, name, desc, status, createdAt, updatedAt, category, isEnabled, isDeleted, deleteDateTimestamp, content, hash, mediaVersion, rank, draft, verified, region, pinned, remoteVersion, tags, topic, source, icon, color, favorite, version);
            }
        }
    }

    /**
     * Type 4, used by StoredRecord.CREATOR, falls to the default and yields StoredRecord[], the
     * class the default read branch returns; size goes straight to the allocation, so a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ExtendedRecord[size];
            case 1:
                return new BundleHolder[size];
            case 2:
                return new LinkRecord[size];
            case 3:
                return new MetricRecord[size];
            case 15:
                return new ParcelableLocationRequest[size];
            default:
                return new StoredRecord[size];
        }
    }
}
