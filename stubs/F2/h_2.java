package F2;

/** Stand-in for a Mobile Ads SDK request-log holder that MultiTypeDelegate's unreached role uses. */
public class h_2 {
    public static Object b;
}
