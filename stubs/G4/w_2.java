package G4;

import L4.e_2;

/** Stand-in for a database sync tree that MultiTypeDelegate's unreached role uses. */
public abstract class w_2 {
    public Object B;

    public static e_2 i(e_2 path) {
        return path;
    }

    public abstract void k(e_2 path);
}
