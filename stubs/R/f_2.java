package R;

import m1.d_2;

/** Stand-in for androidx ContentInfoCompat that MultiTypeDelegate's unreached role uses. */
public class f_2 {
    public final d_2 compat;

    public f_2(d_2 compat) {
        this.compat = compat;
    }
}
