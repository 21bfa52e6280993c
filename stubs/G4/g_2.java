package G4;

/** Stand-in for a database tree map that MultiTypeDelegate's unreached role uses. */
public interface g_2 {
    boolean isEmpty();
}
