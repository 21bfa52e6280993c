/*
 * Client-side proxy that turns each MobileAdsSettingManager call into a Binder transaction on the
 * remote manager. Setters write their arguments in order and send them through G3 without reading
 * anything back; the getters for volume, mute state, version string and initialization status go
 * through z3 and read one value from the reply, which they then recycle. Codes and argument order
 * must match MobileAdsSettingManagerStub.k4, or the stub will read the wrong fields.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.aa;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends E5_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 0);
    }

    @Override
    public final List getInitializationStatus() {
        Parcel reply = z3(K1(), 13);
        // Reads the list the stub writes with writeTypedList under code 13, each element rebuilt
        // by W9.CREATOR.
        ArrayList statusList = reply.createTypedArrayList(W9.CREATOR);
        reply.recycle();
        return statusList;
    }

    @Override
    public final void initialize() {
        G3(K1(), 1);
    }

    @Override
    public final void registerAdapterCreator(Pa adapterCreator) {
        Parcel data = K1();
        // The adapter creator goes across as a binder object, decoded on the other side with
        // Na.l4.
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
        // The configuration is written as a parcelable and read back in stub case 14 through
        // RequestConfigurationParcel.CREATOR.
        G5_2.c(data, configuration);
        G3(data, 14);
    }

    @Override
    public final void showWithContext(IObjectWrapper wrapper, String text) {
        Parcel data = K1();
        // The string slot comes before the wrapper here, the reverse of openDebugMenu, because
        // stub case 6 reads a string first and then a binder.
        data.writeString(null);
        G5_2.e(data, wrapper);
        G3(data, 6);
    }

    // The other calls, in the codes and argument order MobileAdsSettingManagerStub.k4 reads.
    @Override
    public final void setAppVolume(float volume) {
        Parcel data = K1();
        data.writeFloat(volume);
        G3(data, 2);
    }

    @Override
    public final void setPluginName(String pluginName) {
        Parcel data = K1();
        data.writeString(pluginName);
        G3(data, 3);
    }

    @Override
    public final void setAppMuted(boolean muted) {
        Parcel data = K1();
        // Booleans are sent as an int, so setAppMuted(true) writes 1 and false writes 0;
        // setCompatibilityMode does the same under code 17.
        data.writeInt(muted ? 1 : 0);
        G3(data, 4);
    }

    @Override
    public final void openDebugMenu(IObjectWrapper wrapper, String text) {
        Parcel data = K1();
        G5_2.e(data, wrapper);
        data.writeString(text);
        G3(data, 5);
    }

    @Override
    public final float getAppVolume() {
        Parcel reply = z3(K1(), 7);
        float volume = reply.readFloat();
        reply.recycle();
        return volume;
    }

    @Override
    public final boolean isAppMuted() {
        Parcel reply = z3(K1(), 8);
        // The stub answers code 8 with an int of 1 or 0 after the status.
        boolean muted = G5_2.f(reply);
        reply.recycle();
        return muted;
    }

    @Override
    public final String getVersionString() {
        Parcel reply = z3(K1(), 9);
        String version = reply.readString();
        reply.recycle();
        return version;
    }

    @Override
    public final void setUserAgent(String userAgent) {
        Parcel data = K1();
        data.writeString(userAgent);
        G3(data, 10);
    }

    @Override
    public final void openAdInspector() {
        G3(K1(), 15);
    }

    @Override
    public final void setAdInspectorClosedListener(AdInspectorClosedListener adInspectorClosedListener) {
        Parcel data = K1();
        G5_2.e(data, adInspectorClosedListener);
        G3(data, 16);
    }

    @Override
    public final void setCompatibilityMode(boolean enabled) {
        Parcel data = K1();
        data.writeInt(enabled ? 1 : 0);
        G3(data, 17);
    }
}
