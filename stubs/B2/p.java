package B2;

/** Stand-in for the Mobile Ads SDK's client holder: p.f.b makes the ad loader builders. */
public final class p {
    public static final p f = new p();

    public final n_2 b = new n_2();
}
