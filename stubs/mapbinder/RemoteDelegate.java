package mapbinder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.E5_2;

/**
 * Stand-in for the Maps SDK's IPolylineDelegate proxy.
 */
public final class RemoteDelegate extends E5_2 implements PolylineDelegateProxy {
    public RemoteDelegate(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
