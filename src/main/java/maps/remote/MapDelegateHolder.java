package maps.remote;

import checks.Assertions;

import dynamic.ObjectWrapper;

public final class MapDelegateHolder {
   public final ObjectWrapper delegate;

    /**
     * Every flag value takes the same path, so the flag never changes what is stored.
     */
    public MapDelegateHolder(ObjectWrapper delegate, int flag) {
        switch (flag) {
            case 1:
                Assertions.checkNotNull(delegate);
                this.delegate = delegate;
                return;
            default:
                Assertions.checkNotNull(delegate);
                this.delegate = delegate;
                return;
        }
    }

}
