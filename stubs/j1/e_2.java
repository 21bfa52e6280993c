package j1;

/** Stand-in for a callback that MultiTypeDelegate's unreached role uses. */
public interface e_2 {
}
