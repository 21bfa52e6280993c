package r0;

/** Stand-in for a library internal that TimeFormatObserver's unreached branch calls. */
public final class a_2 {
    private a_2() {
    }

    public static void o(Object value) {
    }
}
