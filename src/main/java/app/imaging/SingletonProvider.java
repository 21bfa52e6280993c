package app.imaging;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class SingletonProvider {
    public static final SingletonProvider instance;
    public PackageManagerWrapper _instance;

    static {
        SingletonProvider singletonProvider = new SingletonProvider();
        singletonProvider._instance = null;
        instance = singletonProvider;
    }

    /**
     * Creates the shared PackageManagerWrapper once, under the instance lock. It keeps the first caller's
     * application context, or the given context when that is null, and ignores later contexts.
     */
    public static PackageManagerWrapper getProvider(Context context) {
        PackageManagerWrapper provider;
        SingletonProvider singletonProvider = instance;
        synchronized (singletonProvider) {
            if (singletonProvider._instance == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                singletonProvider._instance = new PackageManagerWrapper(applicationContext);
            }
            provider = singletonProvider._instance;
        }
        return provider;
    }
}
