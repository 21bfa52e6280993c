/*
 * Window over another ImmutableList that shares its elements and translates indexes by a fixed
 * offset. It reports its slice of the backing array so that toArray can copy that range directly.
 */
package app.location.util;

import directions.DirectionsParser;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList fullList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        this.fullList = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.fullList.internalArray();
    }

    @Override
    public final int internalLength() {
        // Exclusive end in the backing array: offset 2 and length 3 over a regular list give 5.
        return this.fullList.internalOffset() + this.offset + this.length;
    }

    @Override
    public final int internalOffset() {
        return this.fullList.internalOffset() + this.offset;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Object get(int i) {
        DirectionsParser.checkElementIndex(i, this.length);
        return this.fullList.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        DirectionsParser.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Re-bases onto the full list so views never stack: subList(1, 2) of a view at offset 3
        // asks the full list for 4 to 5.
        return this.fullList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
