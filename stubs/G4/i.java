package G4;

/** Stand-in for a database repo holder that MultiTypeDelegate's unreached role uses. */
public class i {
    public Object i;
}
