package android.support.v4.media.session;

/** Stand-in for a media session library internal that EventHandler's unreached branch calls. */
public interface k_2 {
    h_2 b();

    void e();

    void f(n0.a_2 info);
}
