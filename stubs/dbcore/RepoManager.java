package dbcore;

import android.content.Context;

/** Stand-in for the Realtime Database's maker of repos. */
public final class RepoManager {
    public static Repo createRepo(Context context, RepoInfo repoInfo) {
        return new Repo(context, repoInfo);
    }
}
