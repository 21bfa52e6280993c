package q1;

/** Stand-in for a Lottie keyframe that MultiTypeDelegate's unreached role uses. */
public abstract class a_2 {
    public abstract boolean c();
}
