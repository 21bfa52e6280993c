package binders;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.E5_2;

/**
 * Stand-in for the Maps SDK's IMarkerDelegate proxy.
 */
public final class MarkerDelegateProxy extends E5_2 implements IMarkerDelegate {
    public MarkerDelegateProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }

    @Override
    public void remove() throws RemoteException {
        N2(K1(), 1);
    }
}
