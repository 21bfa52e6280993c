/*
 * Rebuilds an AbsSavedState by reading one parcelable, the super state. It always returns the
 * shared EMPTY_STATE, and a non-null super state throws IllegalStateException. The overload
 * without a loader reads with a null loader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbsSavedState;

/**
 * AbsSavedState's creator (kind 5, the only one used): reads only the empty state, and a parcel
 * holding a super state is refused.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    /**
     * Stored but never read by this creator.
     */
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
