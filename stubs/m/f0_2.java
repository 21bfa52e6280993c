package m;

import G4.C_2;
import G4.x_2;
import L4.e_2;

/** Stand-in for a database listen provider that MultiTypeDelegate's unreached role uses. */
public interface f0_2 {
    void j(e_2 querySpec, x_2 tag, C_2 onStart, C_2 onComplete);
}
