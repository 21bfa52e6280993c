package A1;

/** Stand-in for a Glide model cache that MultiTypeDelegate's unreached role uses. */
public class t_2 {
    public final int size;

    public t_2(int size, long timeout) {
        this.size = size;
    }
}
