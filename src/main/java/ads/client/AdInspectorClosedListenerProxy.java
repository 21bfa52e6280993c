/*
 * Lets another process's binder be passed where an AdInspectorClosedListener is expected; it adds
 * nothing, and the binder, descriptor and flags go straight to E5_2.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.E5_2;

/**
 * An AdInspectorClosedListener of another process, behind its binder.
 */
public final class AdInspectorClosedListenerProxy extends E5_2 implements AdInspectorClosedListener {
    public AdInspectorClosedListenerProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
