package database;

import java.util.HashMap;
import java.util.Map;

import dbcore.Repo;
import dbcore.RepoPath;

/** Stand-in for a Realtime Database query: a path of a repo, with no filters (empty params). */
public final class DatabaseQuery {
    public final Repo repo;
    public final RepoPath path;
    public final Map<String, Object> params = new HashMap<>();

    public DatabaseQuery(Repo repo, RepoPath path) {
        this.repo = repo;
        this.path = path;
    }
}
