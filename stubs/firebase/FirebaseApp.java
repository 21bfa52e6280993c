package firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import database.DatabaseComponent;

/**
 * Stand-in for the Firebase app: the default app is made on first use for the running application,
 * with options from its resources and the database component in its container. An app replaced by
 * a newer one (a new application in the same process) counts as deleted.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    public final FirebaseOptions options;
    public final Container container = new Container();

    private FirebaseApp(Context context) {
        this.context = context;
        this.options = FirebaseOptions.fromResource(context);
        container.components.put(DatabaseComponent.class, new DatabaseComponent(context));
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (instance != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's components by type. */
    public static final class Container {
        public final Map<Class<?>, Object> components = new HashMap<>();

        public Object get(Class<?> type) {
            return components.get(type);
        }
    }
}
