package database;

/** Stand-in for the Realtime Database's error for bad settings, URLs and paths. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
