/*
 * Appends the number with no separator, so (3, "size ") gives "size 3".
 */
package text;

/** Words a message that ends in a number, as the parcel checks of maps.remote.MapCallbackStub do. */
public final class TextUtil {
    public static String withNumber(int number, String message) {
        return message + number;
    }
}
