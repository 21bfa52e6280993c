package firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase app options: project id and database URL, read from the app's string
 * resources project_id and firebase_database_url (null where the app has none).
 */
public final class FirebaseOptions {
    public final String projectId;
    public final String databaseUrl;

    public FirebaseOptions(String projectId, String databaseUrl) {
        this.projectId = projectId;
        this.databaseUrl = databaseUrl;
    }

    /**
     * Always builds options here, with null fields for missing strings, while Firebase's
     * fromResource returns null when there is no google_app_id resource.
     */
    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions(string(context, "project_id"), string(context, "firebase_database_url"));
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
