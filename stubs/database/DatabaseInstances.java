package database;

import android.content.Context;

import dbcore.Repo;
import dbcore.RepoInfo;

/** Stand-in for a Realtime Database instance: its database and, once made, its repo. */
public final class DatabaseInstances {
    public final Context context;
    public final RepoInfo repoInfo;
    public Repo repo;

    public DatabaseInstances(Context context, RepoInfo repoInfo) {
        this.context = context;
        this.repoInfo = repoInfo;
    }
}
