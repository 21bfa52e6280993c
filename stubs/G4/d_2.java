package G4;

import java.util.concurrent.Executor;

/** Stand-in for a database run loop that MultiTypeDelegate's unreached role uses. */
public class d_2 {
    public Executor a;
}
