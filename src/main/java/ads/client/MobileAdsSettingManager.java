/*
 * Binder interface for process-wide ad settings: initialization and its status, version string,
 * app volume and mute, plugin name, user agent, ad identifier, request configuration,
 * compatibility mode, the ad inspector, the debug menu and adapter creators. Each method has its
 * own transaction code in the proxy and stub.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.aa;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface {
    float getAppVolume();

    List getInitializationStatus();

    String getVersionString();

    void initialize();

    boolean isAppMuted();

    void openAdInspector();

    void openDebugMenu(IObjectWrapper wrapper, String text);

    void registerAdapterCreator(Pa adapterCreator);

    void setAdIdentifier(String adIdentifier);

    void setAdInspectorClosedListener(AdInspectorClosedListener adInspectorClosedListener);

    void setAppMuted(boolean muted);

    void setAppVolume(float volume);

    void setCompatibilityMode(boolean enabled);

    void setInitializationCallback(aa callback);

    void setPluginName(String pluginName);

    void setRequestConfiguration(RequestConfigurationParcel configuration);

    void setUserAgent(String userAgent);

    /**
     * Takes the same argument types as openDebugMenu, but is sent under a different code with
     * string and wrapper in the opposite order.
     */
    void showWithContext(IObjectWrapper wrapper, String text);
}
