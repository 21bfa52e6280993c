package B2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdRequest;

/** Stand-in for the Mobile Ads SDK's ad loader (no network): a load answers its receiver on the main looper. */
public final class M0_2 {
    public final N0_2 receiver;

    public M0_2(N0_2 receiver) {
        this.receiver = receiver;
    }

    public void O3(AdRequest request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> receiver.b(request));
    }
}
