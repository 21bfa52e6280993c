package L4;

/** Stand-in for a database query spec that MultiTypeDelegate's unreached role uses. */
public class f_2 {
    public e_2 a;
}
