package G4;

import L4.e_2;

/** Stand-in for a database listen task that MultiTypeDelegate's unreached role uses. */
public class h_2 implements Runnable {
    public final Object owner;
    public final e_2 querySpec;
    public final C_2 onComplete;

    public h_2(Object owner, e_2 querySpec, C_2 onComplete) {
        this.owner = owner;
        this.querySpec = querySpec;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
    }
}
