package dbutil;

import dbcore.RepoInfo;
import dbcore.RepoPath;

/** Stand-in for a parsed Realtime Database URL: the database and the path within it. */
public final class ParsedUrl {
    public final RepoInfo repoInfo;
    public final RepoPath path;

    public ParsedUrl(RepoInfo repoInfo, RepoPath path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
