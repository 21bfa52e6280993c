package W2;

import java.util.concurrent.locks.Lock;

import U2.b_2;

/** Stand-in for a Play services api client that MultiTypeDelegate's unreached role uses. */
public abstract class n_2 {
    public Lock G;
    public b_2 E;
    public boolean F;
    public o_2 x;

    public static void h(n_2 client) {
    }

    public static void g(n_2 client, int cause, boolean flag) {
    }
}
