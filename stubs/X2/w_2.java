package X2;

/** Stand-in for a Play services connection check that MultiTypeDelegate's unreached role uses. */
public interface w_2 {
    boolean a();
}
