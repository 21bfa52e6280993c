package mapbinder;

import android.os.IInterface;

/**
 * Stand-in for the Maps SDK's IPolylineDelegate interface (the app calls none of its codes).
 */
public interface PolylineDelegateProxy extends IInterface {
}
