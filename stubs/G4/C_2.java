package G4;

/** Stand-in for a database completion listener that MultiTypeDelegate's unreached role uses. */
public interface C_2 {
}
