package W2;

/** Stand-in for a Play services api holder that MultiTypeDelegate's unreached role uses. */
public class A_2 {
    public P_2 z;
}
