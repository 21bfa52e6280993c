package database;

/** Stand-in for the Realtime Database's listener of the value at a path. */
public interface ValueEventListener {
    /**
     * Lacks onCancelled, which Firebase's ValueEventListener also declares.
     */
    void onDataChange(DataSnapshot snapshot);
}
