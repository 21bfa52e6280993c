/*
 * Holds one stored record in public final fields and writes it in the safe-parcel layout that
 * ParcelCreator's default branch reads back, with CREATOR set to type 4 to select that branch. The
 * first constructor builds a record directly, checking the key and fixing offset and parent
 * itself; the second takes every field as decoded from a parcel. Field ids in writeToParcel and in
 * the reading branch must stay paired.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StoredRecord extends AbstractSafeParcelable {

    public final String key;
    public final String alias;
    public final String label;
    public final String path;
    public final long createdAt;
    public final long updatedAt;
    public final String category;
    public final boolean enabled;
    public final boolean hidden;
    public final String description;
    public final long offset;
    public final long size;
    public final int priority;
    public final boolean flagged;
    public final boolean locked;
    public final String note;
    public final Boolean pinned;
    public final long sequence;
    public final java.util.List<String> tags;
    public final String parent;
    public final String caption;
    public final String color;
    public final String icon;
    public final boolean visible;
    public final long version;
    public final long expiresAt;

    /**
     * checkNotEmpty throws for a null or empty key. A null or empty alias is stored as null,
     * offset is fixed at 0 and parent at null; expiresAt comes fourth here, not after hidden as in
     * the other constructor.
     */
    public StoredRecord(String key, String alias, String label, long expiresAt, String path, long createdAt, long updatedAt, String category, boolean enabled, boolean hidden, String description, long size, int priority, boolean flagged, boolean locked, String note, Boolean pinned, long sequence, java.util.List<String> tags, String caption, String color, String icon, boolean visible, long version) {
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.alias = true == TextUtils.isEmpty(alias) ? null : alias;
        this.label = label;
        this.expiresAt = expiresAt;
        this.path = path;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.category = category;
        this.enabled = enabled;
        this.hidden = hidden;
        this.description = description;
        this.offset = 0L;
        this.size = size;
        this.priority = priority;
        this.flagged = flagged;
        this.locked = locked;
        this.note = note;
        this.pinned = pinned;
        this.sequence = sequence;
        this.tags = tags;
        this.parent = null;
        this.caption = caption;
        this.color = color;
        this.icon = icon;
        this.visible = visible;
        this.version = version;
    }
    /**
     * Assigns every argument as given with no checks, so values such as an empty key or alias
     * survive a parcel round trip unchanged.
     */
    public StoredRecord(String key, String alias, String label, String path, long createdAt, long updatedAt, String category, boolean enabled, boolean hidden, long expiresAt, String description, long offset, final long size, final int priority, final boolean flagged, final boolean locked, final String note, final Boolean pinned, final long sequence, final java.util.ArrayList<String> tags, final String parent, final String caption, final String color, final String icon, final boolean visible, final long version) {
        this.key = key;
        this.alias = alias;
        this.label = label;
        this.expiresAt = expiresAt;
        this.path = path;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.category = category;
        this.enabled = enabled;
        this.hidden = hidden;
        this.description = description;
        this.offset = offset;
        this.size = size;
        this.priority = priority;
        this.flagged = flagged;
        this.locked = locked;
        this.note = note;
        this.pinned = pinned;
        this.sequence = sequence;
        this.tags = tags;
        this.parent = parent;
        this.caption = caption;
        this.color = color;
        this.icon = icon;
        this.visible = visible;
        this.version = version;
    }

    /**
     * Type 4 is none of ParcelCreator's named cases, so it reaches the default branch, which
     * decodes this layout.
     */
    public static final Parcelable.Creator<StoredRecord> CREATOR = new ParcelCreator(4);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Opens the object header; finishObjectHeader closes it with the final length.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false a null string writes nothing, and the reader keeps null for that
        // field.
        SafeParcelWriter.writeString(out, 2, this.key, false);
        SafeParcelWriter.writeString(out, 3, this.alias, false);
        SafeParcelWriter.writeString(out, 4, this.label, false);
        SafeParcelWriter.writeString(out, 5, this.path, false);
        // Primitive headers are built by hand, size in the upper 16 bits and id in the lower, so 8
        // << 16 | 6 is 524294 and reads back as id 6 with 8 bytes.
        out.writeInt(8 << 16 | 6); //Size = 8 for long data type
        out.writeLong(this.createdAt);
        out.writeInt(8 << 16 | 7);
        out.writeLong(this.updatedAt);
        SafeParcelWriter.writeString(out, 8, this.category, false);
        // Booleans go out as a 4-byte int, 1 or 0, the size readBoolean expects.
        out.writeInt(4 << 16 | 9);
        out.writeInt(this.enabled ? 1 : 0);
        out.writeInt(4 << 16 | 10);
        out.writeInt(this.hidden ? 1 : 0);
        out.writeInt(8 << 16 | 11);
        out.writeLong(this.expiresAt);
        SafeParcelWriter.writeString(out, 12, this.description, false);
        out.writeInt(8 << 16 | 13);
        out.writeLong(this.offset);
        out.writeInt(8 << 16 | 14);
        out.writeLong(this.size);
        out.writeInt(4 << 16 | 15);
        out.writeInt(this.priority);
        out.writeInt(4 << 16 | 16);
        out.writeInt(this.flagged ? 1 : 0);

        // Id 17 is not written, nor is 20 below, and the reading branch has no case for either.
        out.writeInt(4 << 16 | 18);
        out.writeInt(this.locked ? 1 : 0);
        SafeParcelWriter.writeString(out, 19, this.note, false);
        // Field 21 is written only for a non-null pinned; leaving it out keeps the reader's
        // Boolean null.
        Boolean _value = this.pinned;
        if (_value != null) {
            out.writeInt(4 << 16 | 21);
            int i1 = _value ? 1 : 0;
            out.writeInt(i1);
        }
        out.writeInt(8 << 16 | 22);
        out.writeLong(this.sequence);
        // A null tags list is left out and read back as null.
        SafeParcelWriter.writeStringList(out, 23, this.tags, false);
        SafeParcelWriter.writeString(out, 24, this.parent, false);
        // caption and color, ids 25 and 26, are left out when null, and the reader then fills them
        // with empty strings.
        SafeParcelWriter.writeString(out, 25, this.caption, false);
        SafeParcelWriter.writeString(out, 26, this.color, false);
        SafeParcelWriter.writeString(out, 27, this.icon, false);
        out.writeInt(4 << 16 | 28);
        out.writeInt(this.visible ? 1 : 0);
        out.writeInt(8 << 16 | 29);
        out.writeLong(this.version);
        // Writes the total length back into the header opened at start; the reader takes its end
        // position from that length.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
