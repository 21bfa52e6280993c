/*
 * Carries one non-null IObjectWrapper, which MapDelegateProxy.moveCamera and animateCamera write
 * into their remote calls.
 */
package maps.remote;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapDelegateHolder {
   public final IObjectWrapper delegate;

    /**
     * Every flag value stores the delegate the same way, and a null delegate throws from
     * checkNotNull.
     */
    public MapDelegateHolder(IObjectWrapper delegate, int flag) {
        switch (flag) {
            case 1:
                Preconditions.checkNotNull(delegate);
                this.delegate = delegate;
                return;
            default:
                Preconditions.checkNotNull(delegate);
                this.delegate = delegate;
                return;
        }
    }

}
