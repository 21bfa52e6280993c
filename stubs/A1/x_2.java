package A1;

/** Stand-in for a Glide model-loader factory that MultiTypeDelegate's unreached role uses. */
public interface x_2 {
    w_2 x(D_2 registry);
}
