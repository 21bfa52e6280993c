package mapdelegate;

import android.os.IBinder;

import com.google.android.gms.internal.ads.E5_2;

/**
 * Stand-in for the Maps SDK's IUiSettingsDelegate proxy; MapCallbackStub speaks its codes.
 */
public final class IUiSettingsDelegate extends E5_2 {
    public IUiSettingsDelegate(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
