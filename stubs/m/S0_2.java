package m;

import U2.b_2;

/** Stand-in for a Play services connection-failed listener that MultiTypeDelegate's unreached role uses. */
public interface S0_2 {
    void t(b_2 result);
}
