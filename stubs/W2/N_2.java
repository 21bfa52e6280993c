package W2;

import android.os.Bundle;

/** Stand-in for Play services connection callbacks that MultiTypeDelegate's unreached role uses. */
public interface N_2 {
    void d(Bundle connectionHint);

    void u(int cause, boolean flag);
}
