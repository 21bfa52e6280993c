/*
 * Checks abbreviate(width, text). Longer text is cut to width characters ending in three dots, and
 * shorter text comes back unchanged. A width under 4 is refused, but null or empty text returns
 * before that check.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StringAbbreviatorTest {

    @Test
    public void abbreviatesWithAnEllipsis() {
        // Width 9 keeps 9 - 3 = 6 characters, "Now is", then appends the dots.
        assertEquals("Now is...", StringAbbreviator.abbreviate(9, "Now is the time"));
        assertEquals("short", StringAbbreviator.abbreviate(9, "short"));
    }

    @Test
    public void refusesAWidthBelowFourButNotForEmptyText() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> StringAbbreviator.abbreviate(3, "abcdef"));
        assertEquals("Minimum abbreviation width is 4", e.getMessage());
        assertNull(StringAbbreviator.abbreviate(3, null));
        assertEquals("", StringAbbreviator.abbreviate(3, ""));
    }
}
