package g1;

import java.util.List;

/** Stand-in for a Lottie keyframe animation that MultiTypeDelegate's unreached role uses. */
public class m_2 implements e_2 {
    public final List keyframes;

    public m_2(List keyframes) {
        this.keyframes = keyframes;
    }
}
