/*
 * Binder interface offering two getters: an adapter creator and a version parcel.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Pa;

public interface LiteSdkInfo extends IInterface {
    Pa getAdapterCreator();

    LiteSdkVersionParcel getLiteSdkVersion();
}
