package A1;

/** Stand-in for a Glide model-loader registry that MultiTypeDelegate's unreached role uses. */
public class D_2 {
}
