package A1;

/** Stand-in for a Glide model loader that MultiTypeDelegate's unreached role uses. */
public interface w_2 {
}
