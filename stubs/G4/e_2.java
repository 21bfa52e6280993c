package G4;

/** Stand-in for a database context that MultiTypeDelegate's unreached role uses. */
public class e_2 {
    public d_2 e;
}
