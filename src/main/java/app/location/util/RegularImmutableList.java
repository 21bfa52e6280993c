/*
 * Immutable list over an array prefix: only the first length slots of the stored array count as
 * elements. The array itself is exposed as the backing array at offset 0.
 */
package app.location.util;

import java.util.Objects;

import directions.DirectionsParser;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object get(int index) {
        // A slot holding null is rejected here with NullPointerException instead of being
        // returned.
        DirectionsParser.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] objArr = this.elements;
        int i = this.length;
        // Copies just the first length slots in one bulk copy instead of calling get for each
        // index.
        System.arraycopy(objArr, 0, dst, 0, i);
        return i;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
