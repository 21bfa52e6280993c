package dbutil;

import android.net.Uri;

import database.DatabaseException;
import dbcore.RepoInfo;
import dbcore.RepoPath;

/** Stand-in for the Realtime Database's URL parser and argument check. */
public final class UrlParser {
    /**
     * The query is dropped here, while Firebase's parser reads an ns query parameter as the
     * database namespace.
     */
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || host.isEmpty() || !("https".equals(scheme) || "http".equals(scheme))) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        String path = uri.getPath();
        return new ParsedUrl(new RepoInfo(host, "https".equals(scheme)), new RepoPath(path == null ? "" : path));
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
