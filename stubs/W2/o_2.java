package W2;

/** Stand-in for Play services connection callbacks that MultiTypeDelegate's unreached role uses. */
public interface o_2 {
    void u(int cause);
}
