package r1;

import java.util.List;

/** Stand-in for a Lottie animatable value that MultiTypeDelegate's unreached role uses. */
public interface q_2 {
    boolean r();

    g1.e_2 o();

    List p();
}
