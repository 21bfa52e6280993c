package L4;

/** Stand-in for a database path that MultiTypeDelegate's unreached role uses. */
public class e_2 {
}
