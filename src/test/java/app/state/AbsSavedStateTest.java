/*
 * Round-trips a minimal AbsSavedState subclass through a Parcel. The wrapped super state must come
 * back intact, and the shared EMPTY_STATE must be written and read back as that same instance. A
 * null super state is refused when constructing, and the CREATOR refuses a parcel that carries a
 * real super state.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbsSavedStateTest {

    /**
     * Smallest concrete subclass. One constructor wraps a state for writing; the other reads it
     * back with this class's loader so the Bundle inside can be unparcelled.
     */
    static final class SavedState extends AbsSavedState {
        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source, SavedState.class.getClassLoader());
        }
    }

    /**
     * The rewind to position 0 is needed because a Parcel reads from its current position, which
     * after writing sits at the end.
     */
    static Parcel written(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savesAndRestoresTheSuperState() {
        Bundle superState = new Bundle();
        superState.putInt("scroll", 7);
        // Writes a wrapper around the Bundle and reads it with the Parcel constructor, so the int
        // 7 must survive both directions.
        SavedState read = new SavedState(written(new SavedState(superState)));
        assertEquals(7, ((Bundle) read.superState).getInt("scroll"));
        // an absent super state reads back as the empty state
        assertSame(AbsSavedState.EMPTY_STATE, new SavedState(written(new SavedState(AbsSavedState.EMPTY_STATE))).superState);
        assertSame(AbsSavedState.EMPTY_STATE, AbsSavedState.CREATOR.createFromParcel(written(AbsSavedState.EMPTY_STATE)));
    }

    @Test
    public void refusesANullSuperStateAndAParcelledOneForTheEmptyState() {
        assertEquals("superState must not be null", assertThrows(IllegalArgumentException.class, () -> new SavedState((Parcelable) null)).getMessage());
        assertEquals("superState must be null", assertThrows(IllegalStateException.class,
                () -> AbsSavedState.CREATOR.createFromParcel(written(new SavedState(new Bundle())))).getMessage());
    }
}
