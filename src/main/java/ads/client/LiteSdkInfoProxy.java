/*
 * Client-side proxy for LiteSdkInfo over a remote binder: each getter sends transaction code 1 or
 * 2 and reads its result from the reply, matching the codes LiteSdkInfoStub.k4 answers.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.Pa;

public final class LiteSdkInfoProxy extends E5_2 implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    @Override
    public final Pa getAdapterCreator() {
        Parcel reply = z3(K1(), 2);
        Pa adapterCreator = Na.l4(reply.readStrongBinder());
        // The reply is recycled only after its value has been read out, since reading a recycled
        // Parcel is not allowed.
        reply.recycle();
        return adapterCreator;
    }

    @Override
    public final LiteSdkVersionParcel getLiteSdkVersion() {
        Parcel reply = z3(K1(), 1);
        LiteSdkVersionParcel liteSdkVersionParcel = (LiteSdkVersionParcel) G5_2.a(reply, LiteSdkVersionParcel.CREATOR);
        reply.recycle();
        return liteSdkVersionParcel;
    }
}
