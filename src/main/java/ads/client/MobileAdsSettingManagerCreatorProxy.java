/*
 * Binder proxy fixed to the IMobileAdsSettingManagerCreator descriptor; it declares no calls
 * beyond its constructor.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.E5_2;

public final class MobileAdsSettingManagerCreatorProxy extends E5_2 {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 0);
    }
}
