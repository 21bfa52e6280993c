package com.google.android.gms.internal.measurement;

import java.util.Iterator;

/** Base of read-only iterators: remove() is not supported. */
public abstract class F1_2 implements Iterator {

    public F1_2(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
