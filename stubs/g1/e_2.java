package g1;

/** Stand-in for a Lottie keyframe animation that MultiTypeDelegate's unreached role uses. */
public interface e_2 {
}
