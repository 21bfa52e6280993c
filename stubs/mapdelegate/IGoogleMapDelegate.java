package mapdelegate;

import android.os.IBinder;

import com.google.android.gms.internal.ads.E5_2;

/**
 * Stand-in for the Maps SDK's IGoogleMapDelegate proxy; MapDelegateProxy speaks its codes.
 */
public final class IGoogleMapDelegate extends E5_2 {
    public IGoogleMapDelegate(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
