/*
 * Cursor over an ImmutableList that reads elements through get(int) and rejects set and add. The
 * cursor sits between elements and runs from 0 to the size captured at construction, which bounds
 * hasNext.
 */
package app.location.util;

import com.google.android.gms.internal.measurement.F1_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import directions.DirectionsParser;

public final class ImmutableListIterator extends F1_2 implements ListIterator {
    public int cursor;
    public final ImmutableList list;
    public final int size;

    /**
     * The start index may equal the size, so iteration can begin after the last element and move
     * backwards.
     */
    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super(1);
        int size = immutableList.size();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(DirectionsParser.badPositionIndex(i, size, "index"));
        }
        this.size = size;
        this.cursor = i;
        this.list = immutableList;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            // Reads at the cursor and then advances: on [a, b, c] at cursor 1, next returns b and
            // leaves the cursor at 2.
            return getElement(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first, so calling previous right after next returns the same element
            // again.
            return getElement(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Is -1 at the start of the list.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
