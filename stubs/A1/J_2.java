package A1;

/** Stand-in for a Glide uri model loader that MultiTypeDelegate's unreached role uses. */
public class J_2 implements w_2 {
    public final Object factory;

    public J_2(Object factory) {
        this.factory = factory;
    }
}
