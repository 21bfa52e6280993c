package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.aa;

import wrapper.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends E5_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 0);
    }

    @Override
    public final List getInitializationStatus() {
        // Code 13 pairs with writeTypedList in the stub, so the list is built with W9.CREATOR
        // before the reply is recycled.
        Parcel reply = z3(K1(), 13);
        ArrayList statusList = reply.createTypedArrayList(W9.CREATOR);
        reply.recycle();
        return statusList;
    }

    @Override
    public final void initialize() {
        // Codes here must match MobileAdsSettingManagerStub.k4: 1 initialize, 6 showWithContext,
        // 11 adapter creator, 12 callback, 14 configuration, 18 ad identifier.
        G3(K1(), 1);
    }

    @Override
    public final void registerAdapterCreator(Pa adapterCreator) {
        Parcel data = K1();
        G5_2.e(data, adapterCreator);
        G3(data, 11);
    }

    @Override
    public final void setAdIdentifier(String adIdentifier) {
        Parcel data = K1();
        data.writeString(adIdentifier);
        G3(data, 18);
    }

    @Override
    public final void setInitializationCallback(aa callback) {
        Parcel data = K1();
        G5_2.e(data, callback);
        G3(data, 12);
    }

    @Override
    public final void setRequestConfiguration(RequestConfigurationParcel configuration) {
        Parcel data = K1();
        G5_2.c(data, configuration);
        G3(data, 14);
    }

    @Override
    public final void showWithContext(ObjectWrapper wrapper, String text) {
        // The stub reads a string before the binder for code 6, so a string slot goes first; null
        // is written there whatever text holds.
        Parcel data = K1();
        data.writeString(null);
        G5_2.e(data, wrapper);
        G3(data, 6);
    }
}
