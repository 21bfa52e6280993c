/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException. toArray
 * copies straight from a backing array when a subclass exposes one, and otherwise fills the result
 * element by element through copyIntoArray.
 */
package app.location.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public ImmutableCollection() {
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Calling getClass() makes a null argument fail with NullPointerException before any
        // sizing.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] objArrInternalArray = internalArray();
            if (objArrInternalArray != null) {
                // internalLength acts as the exclusive end index, so a view at offset 2 with 3
                // elements copies backing slots 2 to 5 into an array of the caller's runtime type.
                return Arrays.copyOfRange(objArrInternalArray, internalOffset(), internalLength(), objArr.getClass());
            }
            if (length != 0) {
                // Resizing to 0 and then to size keeps the caller's component type without
                // carrying over its contents.
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // When the caller's array is larger, the slot after the last element is nulled, e.g.
            // index 3 for size 3 in a length-5 array.
            objArr[size] = null;
        }
        copyIntoArray(objArr);
        return objArr;
    }

    @Override // java.util.Collection
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() { throw new UnsupportedOperationException(); }

    public abstract int copyIntoArray(Object[] dst);

    /**
     * A null result sends toArray down the copyIntoArray path.
     */
    public abstract Object[] internalArray();

    public abstract int internalLength();

    public abstract int internalOffset();

    public abstract boolean isPartial();

    @Override // java.util.Collection
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, 1296);
    }
}
