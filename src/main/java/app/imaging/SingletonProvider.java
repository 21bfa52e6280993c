package app.imaging;

import loaders.ContextFactory;

import android.content.Context;

public final class SingletonProvider {
    public static final SingletonProvider instance;
    public ContextFactory _instance;

    static {
        SingletonProvider singletonProvider = new SingletonProvider();
        singletonProvider._instance = null;
        instance = singletonProvider;
    }

    /**
     * Creates the shared ContextFactory once, under the instance lock. It keeps the first caller's
     * application context, or the given context when that is null, and ignores later contexts.
     */
    public static ContextFactory getProvider(Context context) {
        ContextFactory provider;
        SingletonProvider singletonProvider = instance;
        synchronized (singletonProvider) {
            if (singletonProvider._instance == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                singletonProvider._instance = new ContextFactory(applicationContext, 4);
            }
            provider = singletonProvider._instance;
        }
        return provider;
    }
}
