package mapbinder;

/**
 * Stand-in for the Maps SDK's IPolylineDelegate stub class, of which the app only reads a type
 * code (its value is not used).
 */
public final class PolylineStub {
    public static int typeCode;

    private PolylineStub() {
    }
}
