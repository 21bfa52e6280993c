package G4;

import java.util.ArrayList;

import L4.f_2;

/** Stand-in for a database query set that MultiTypeDelegate's unreached role uses. */
public abstract class m_2 {
    public abstract boolean f();

    public abstract f_2 d();

    public abstract ArrayList<f_2> e();
}
