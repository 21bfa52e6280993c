package g1;

import java.util.List;

/** Stand-in for a Lottie static-value animation that MultiTypeDelegate's unreached role uses. */
public class j implements e_2 {
    public final int kind;
    public final List keyframes;

    public j(int kind, List keyframes) {
        this.kind = kind;
        this.keyframes = keyframes;
    }
}
