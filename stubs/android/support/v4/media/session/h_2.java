package android.support.v4.media.session;

import android.os.Handler;

import java.lang.ref.WeakReference;

/** Stand-in for a media session library internal that EventHandler's unreached branch reads. */
public class h_2 {
    public final Object a = new Object();
    public boolean c;
    public WeakReference<k_2> d = new WeakReference<>(null);
    public Handler e;
}
