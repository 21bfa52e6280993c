/*
 * Receives load results over Binder under the IAdLoadCallback descriptor and hands them to an
 * AdLoadCallback: transaction code 1 reports success with the payload given at construction, and
 * code 2 carries an AdErrorParcel that is reported as a failure.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.G5_2;

import ads.AdLoadCallback;

public final class AdLoadCallbackProxy extends F5_2 implements AdLoadCallbackInterface {
    public final AdLoadCallback listener;
    public final Object payload;

    public AdLoadCallbackProxy(AdLoadCallback listener, Object payload) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void notifyError(AdErrorParcel adErrorParcel) {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }

    /**
     * Success is reported only when both the listener and the payload are non-null; otherwise it
     * is silently dropped.
     */
    @Override
    public final void notifySuccess() {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            Object loaded = this.payload;
            if (loaded != null) {
                adLoadCallback.onAdLoaded(loaded);
            }
        }
    }

    @Override
    public final boolean k4(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            notifySuccess();
        } else if (code != 2) {
            // Codes other than 1 and 2 return false and leave the reply untouched.
            return false;
        } else {
            AdErrorParcel adErrorParcel = (AdErrorParcel) G5_2.a(data, AdErrorParcel.CREATOR);
            G5_2.b(data);
            notifyError(adErrorParcel);
        }
        reply.writeNoException();
        return true;
    }
}
