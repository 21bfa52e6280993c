package G4;

/** Stand-in for a database listen tag that MultiTypeDelegate's unreached role uses. */
public interface x_2 {
}
