package dbutil;

import database.DatabaseException;

/** Stand-in for the Realtime Database's path check: no '.', '#', '$', '[' or ']'. */
public final class PathValidator {
    public static void validatePath(String path) {
        for (char c : path.toCharArray()) {
            if (".#$[]".indexOf(c) >= 0) {
                throw new DatabaseException("Invalid Firebase Database path: " + path);
            }
        }
    }
}
