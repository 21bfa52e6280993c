/*
 * Turns incoming ad listener transactions into calls on abstract callbacks that a subclass
 * implements. k4 is given each transaction code together with its data and reply parcels. It
 * dispatches on the code and returns whether it recognised it.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.G5_2;

/**
 * Receiving side of the ad listener binder: codes 1 to 9 carry, in this order, clicked, closed,
 * completed, impression, left app, opened, skipped, an error code (int) and an AdErrorParcel.
 */
public abstract class AdListenerStub extends F5_2 {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdCompleted();

    public abstract void onAdImpression();

    public abstract void onAdLeftApp();

    public abstract void onAdOpened();

    public abstract void onAdSkipped();

    public abstract void onError(int errorCode);

    public abstract void onResult(AdErrorParcel adErrorParcel);

    @Override
    public final boolean k4(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: onAdClicked(); break;
            case 2: onAdClosed(); break;
            case 3: onAdCompleted(); break;
            case 4: onAdImpression(); break;
            case 5: onAdLeftApp(); break;
            case 6: onAdOpened(); break;
            case 7: onAdSkipped(); break;
            // Code 8 carries a single int, read straight from the data.
            case 8: onError(data.readInt()); break;
            // Code 9 reads its error through G5_2.a with AdErrorParcel.CREATOR before the callback
            // runs.
            case 9: onResult((AdErrorParcel) G5_2.a(data, AdErrorParcel.CREATOR)); break;
            // An unknown code returns false before G5_2.b runs and before anything is written to
            // the reply.
            default: return false;
        }
        // Only once a known callback has returned does G5_2.b run on the data and the reply get
        // marked as holding no exception.
        G5_2.b(data);
        reply.writeNoException();
        return true;
    }
}
