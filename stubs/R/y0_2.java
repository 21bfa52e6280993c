package R;

/** Stand-in for androidx WindowInsetsCompat that MultiTypeDelegate's unreached role uses. */
public interface y0_2 {
    int a();

    int b();

    int c();
}
