/*
 * Read-only, random-access list that derives every List query from the size() and get(int) that
 * subclasses supply. Iteration goes through ImmutableListIterator, sublists become offset views
 * through ImmutableSubList, and equality and hashing follow the List rules element by element. A
 * null argument is never found: indexOf, lastIndexOf and therefore contains all report it as
 * absent.
 */
package app.location.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import directions.DirectionsParser;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Every empty list shares this iterator, so listIterator allocates nothing for an empty list;
     * it wraps its own empty list at cursor 0.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(new RegularImmutableList(new Object[0], 0), 0);

    @Override // java.util.Collection, java.util.List
    public final void add(int i, Object obj) { throw new UnsupportedOperationException(); }
    @Override // java.util.Collection, java.util.List
    public final boolean addAll(int i, Collection c) { throw new UnsupportedOperationException(); }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List with the same elements in the same order is equal, whatever its class.
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared index by index and other lists are walked with
        // iterators; a list that runs out first, or still has elements left at the end, is
        // unequal.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object obj2 = get(i);
                Object obj3 = list.get(i);
                if (obj2 != obj3) {
                    if (obj2 == null || !obj2.equals(obj3)) {
                        return false;
                    }
                }
            }
            return true;
        }
        ImmutableListIterator immutableListIterator = listIterator(0);
        Iterator it = list.iterator();
        while (immutableListIterator.hasNext()) {
            if (it.hasNext()) {
                Object next = immutableListIterator.next();
                Object next2 = it.next();
                if (next != next2) {
                    if (next == null || !next.equals(next2)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return !it.hasNext();
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        int size = size();
        int iHashCode = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same formula as List.hashCode, so equal lists of other classes hash alike;
            // e.g. [a, b] gives 31*(31+a.hashCode())+b.hashCode().
            iHashCode = (iHashCode * 31) + get(i).hashCode();
        }
        return iHashCode;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.Collection, java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        DirectionsParser.checkPositionIndexes(fromIndex, toIndex, size());
        int size = toIndex - fromIndex;
        // A full range returns this list and an empty range returns the shared EMPTY; otherwise,
        // for size 5, subList(1, 4) yields a view at offset 1 with length 3.
        return size == size() ? this : size == 0 ? RegularImmutableList.EMPTY : new ImmutableSubList(this, fromIndex, size);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // index may equal size, which places the cursor after the last element; for an empty list
        // only 0 passes, and the shared iterator is returned.
        if (index >= 0 && index <= size) {
            return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
        }
        throw new IndexOutOfBoundsException(DirectionsParser.badPositionIndex(index, size, "index"));
    }
}
