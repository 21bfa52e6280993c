/*
 * Checks LibraryVersion as a value. The same name and version give equal objects with equal hash
 * codes, while a different version makes them unequal. toString lists both fields, and a null
 * version is refused with a NullPointerException whose message names it.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LibraryVersionTest {

    @Test
    public void comparesAndPrintsNameAndVersion() {
        LibraryVersion version = new LibraryVersion("glide", "4.16.0");
        assertEquals(new LibraryVersion("glide", "4.16.0"), version);
        assertEquals(new LibraryVersion("glide", "4.16.0").hashCode(), version.hashCode());
        assertNotEquals(new LibraryVersion("glide", "4.15.0"), version);
        assertEquals("LibraryVersion{libraryName=glide, version=4.16.0}", version.toString());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("glide", null)).getMessage());
    }
}
