package R;

import java.util.WeakHashMap;

/** Stand-in for androidx ViewCompat that MultiTypeDelegate's unreached role uses. */
public class V_2 {
    public static WeakHashMap a = new WeakHashMap();
}
