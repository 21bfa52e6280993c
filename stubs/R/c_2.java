package R;

/** Stand-in for an androidx callback that MultiTypeDelegate's unreached role uses. */
public interface c_2 {
}
