package U2;

/** Stand-in for a Play services connection result that MultiTypeDelegate's unreached role uses. */
public class b_2 {
    public static final b_2 A = new b_2();
}
