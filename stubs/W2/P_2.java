package W2;

/** Stand-in for a Play services connection that MultiTypeDelegate's unreached role uses. */
public interface P_2 {
    boolean d();
}
