package G4;

import L4.e_2;

/** Stand-in for a database listen provider that MultiTypeDelegate's unreached role uses. */
public interface v_2 {
    void h(e_2 path);
}
