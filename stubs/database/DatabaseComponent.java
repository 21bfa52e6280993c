package database;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dbcore.RepoInfo;

/** Stand-in for the Realtime Database component of a Firebase app: one instance per database. */
public final class DatabaseComponent {
    public final Context context;
    public final Map<RepoInfo, DatabaseInstances> instances = new HashMap<>();

    public DatabaseComponent(Context context) {
        this.context = context;
    }

    public synchronized DatabaseInstances get(RepoInfo repoInfo) {
        DatabaseInstances instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new DatabaseInstances(context, repoInfo);
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
