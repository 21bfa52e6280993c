package ads.client;

import android.os.IInterface;

/**
 * Told when the ad inspector closes; MobileAdsSettingManager takes it as a binder.
 */
public interface AdInspectorClosedListener extends IInterface {
}
