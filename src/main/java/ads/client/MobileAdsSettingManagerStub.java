/*
 * Server side of MobileAdsSettingManager: a subclass supplies the 18 methods, and k4 unmarshals
 * each incoming transaction, calls the matching one and marshals any result. The descriptor passed
 * to the base constructor identifies the interface, and the codes and argument order mirror
 * MobileAdsSettingManagerProxy. Binder arguments for the initialization callback and the ad
 * inspector listener are resolved to a local object when the caller shares this process, or
 * wrapped in a proxy otherwise.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.Z9;
import com.google.android.gms.internal.ads.aa;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends F5_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    // Dispatches an incoming transaction to the manager method matching its code.
    @Override
    public final boolean k4(int code, Parcel data, Parcel reply) {
        Pa adapterCreator;
        // Both start as null so that a null binder in case 12 or 16 passes null on to the setter.
        AdInspectorClosedListener closedListener = null;
        aa initializationCallback = null;
        // Cases that only take arguments break to the shared writeNoException below; getters write
        // the status themselves, then the value, and return early; an unknown code returns false
        // with no reply written.
        switch (code) {
            case 1:
                initialize();
                break;
            case 2:
                // Each argument case reads its values in the exact order the proxy wrote them and
                // calls G5_2.b(data) before invoking the method.
                float volume = data.readFloat();
                G5_2.b(data);
                setAppVolume(volume);
                break;
            case 3:
                String pluginName = data.readString();
                G5_2.b(data);
                setPluginName(pluginName);
                break;
            case 4:
                boolean muted = G5_2.f(data);
                G5_2.b(data);
                setAppMuted(muted);
                break;
            case 5:
                // Case 5 reads the wrapper before the string, while case 6 reads the string first;
                // the proxy writes them in these same orders.
                IObjectWrapper debugWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String debugText = data.readString();
                G5_2.b(data);
                openDebugMenu(debugWrapper, debugText);
                break;
            case 6:
                String text = data.readString();
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                G5_2.b(data);
                showWithContext(wrapper, text);
                break;
            case 7:
                float appVolume = getAppVolume();
                reply.writeNoException();
                reply.writeFloat(appVolume);
                return true;
            case 8:
                // The boolean leaves as int 1 for muted and 0 otherwise, after the status.
                int appMuted = isAppMuted() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = G5_2.a;
                reply.writeInt(appMuted);
                return true;
            case 9:
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                return true;
            case 10:
                String userAgent = data.readString();
                G5_2.b(data);
                setUserAgent(userAgent);
                break;
            case 11:
                adapterCreator = Na.l4(data.readStrongBinder());
                G5_2.b(data);
                registerAdapterCreator(adapterCreator);
                break;
            case 12:
                // A callback living in this process is used as is; a remote one is wrapped in a
                // new Z9 under the IInitializationCallback descriptor.
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (callbackInterface instanceof aa) {
                        initializationCallback = (aa) callbackInterface;
                    } else {
                        initializationCallback = new Z9(callbackBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                    }
                }
                G5_2.b(data);
                setInitializationCallback(initializationCallback);
                break;
            case 13:
                List initializationStatus = getInitializationStatus();
                reply.writeNoException();
                // writeTypedList is matched by createTypedArrayList with W9.CREATOR in the proxy.
                reply.writeTypedList(initializationStatus);
                return true;
            case 14:
                // Read through RequestConfigurationParcel.CREATOR, matching the proxy's write
                // under code 14.
                RequestConfigurationParcel configuration = (RequestConfigurationParcel) G5_2.a(data, RequestConfigurationParcel.CREATOR);
                G5_2.b(data);
                setRequestConfiguration(configuration);
                break;
            case 15:
                openAdInspector();
                break;
            case 16:
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    // Same resolution as case 12: a local AdInspectorClosedListener is used
                    // directly, a remote binder gets an AdInspectorClosedListenerProxy.
                    IInterface listenerInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (listenerInterface instanceof AdInspectorClosedListener) {
                        closedListener = (AdInspectorClosedListener) listenerInterface;
                    } else {
                        closedListener = new AdInspectorClosedListenerProxy(listenerBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                    }
                }
                G5_2.b(data);
                setAdInspectorClosedListener(closedListener);
                break;
            case 17:
                // Compatibility mode arrives as the int the proxy wrote for its boolean, 1 or 0.
                boolean compatibilityMode = G5_2.f(data);
                G5_2.b(data);
                setCompatibilityMode(compatibilityMode);
                break;
            case 18:
                String adIdentifier = data.readString();
                G5_2.b(data);
                setAdIdentifier(adIdentifier);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
