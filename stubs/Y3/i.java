package Y3;

/** Stand-in for a material insets-padding controller that MultiTypeDelegate's unreached role uses. */
public abstract class i {
    public int m;
    public int n;
    public int o;

    public abstract void e();
}
