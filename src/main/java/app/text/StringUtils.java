/*
 * Appends two strings to a builder the caller supplies and returns the builder's whole text. The
 * builder keeps what was appended, so reusing it carries that text into later calls.
 */
package app.text;

public final class StringUtils {
    /** Appends both parts to the builder and returns its whole text. */
    public static String joinKey(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
