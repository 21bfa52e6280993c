/*
 * Server side of LiteSdkInfo: asInterface turns a binder into a LiteSdkInfo for callers, and k4
 * answers incoming transactions by calling the subclass's two getters.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Pa;

public abstract class LiteSdkInfoStub extends F5_2 implements LiteSdkInfo {
    public static LiteSdkInfo asInterface(IBinder binder) {
        // A null binder yields null; a binder living in this process returns its own LiteSdkInfo
        // directly, and anything else is wrapped in a LiteSdkInfoProxy under the same descriptor.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo) queryLocalInterface;
        }
        return new LiteSdkInfoProxy(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 0);
    }

    @Override
    public final boolean k4(int code, Parcel data, Parcel reply) {
        LiteSdkVersionParcel liteSdkVersion;
        Pa adapterCreator;
        if (code == 1) {
            liteSdkVersion = getLiteSdkVersion();
            // The status is written before the value; codes other than 1 and 2 return false with
            // nothing written.
            reply.writeNoException();
            G5_2.d(reply, liteSdkVersion);
        } else if (code != 2) {
            return false;
        } else {
            adapterCreator = getAdapterCreator();
            reply.writeNoException();
            G5_2.e(reply, adapterCreator);
        }
        return true;
    }

    public LiteSdkInfoStub(String descriptor) {
        super(descriptor);
    }
}
