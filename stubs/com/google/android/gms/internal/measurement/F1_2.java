package com.google.android.gms.internal.measurement;

import java.util.Iterator;

/**
 * Stand-in for Play services' internal base of read-only iterators (remove() is not supported),
 * which ImmutableListIterator extends.
 */
public abstract class F1_2 implements Iterator {

    public F1_2(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
