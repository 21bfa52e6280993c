package B2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.t9;

/** Stand-in for the Mobile Ads SDK's native ad loader builder: collects listeners, then builds the loader. */
public final class F_2 extends N0_2 {
    public final Context context;
    public final Na options;

    public F_2(Context context, String adUnitId, Na options) {
        super(adUnitId);
        this.context = context;
        this.options = options;
    }

    public void P3(t9 listener) throws RemoteException {
        listeners.add(listener);
    }

    public M0_2 zze() throws RemoteException {
        return new M0_2(this);
    }
}
