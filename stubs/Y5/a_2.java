package Y5;

/** Stand-in for a null-check helper that MultiTypeDelegate's unreached role uses. */
public final class a_2 {
    public static void g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
