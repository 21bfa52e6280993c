package L2;

import android.os.Bundle;

/** Stand-in for a Mobile Ads SDK view bridge that MultiTypeDelegate's unreached role uses. */
public abstract class b_2 {
    public Object y;
    public e4.a_2 S;

    public abstract b_2 l4(Object context, Object size, String format, Object adUnit, Object listener, Bundle extras);
}
