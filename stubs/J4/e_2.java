package J4;

import G4.g_2;

/** Stand-in for a database tree visitor that MultiTypeDelegate's unreached role uses. */
public interface e_2 {
    Object e(g_2 tree, Object value, Object accumulator);
}
