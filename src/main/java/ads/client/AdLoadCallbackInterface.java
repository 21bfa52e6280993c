/*
 * Declares the two outcomes a load reports across a binder: an error with its AdErrorParcel, or
 * success with no data.
 */
package ads.client;

import android.os.IInterface;

/**
 * The load callback as a binder interface, answered by AdLoadCallbackProxy.
 */
public interface AdLoadCallbackInterface extends IInterface {
    void notifyError(AdErrorParcel adErrorParcel);

    void notifySuccess();
}
