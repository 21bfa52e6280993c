package dbquery;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import dbcore.RepoPath;

/** Stand-in for a Realtime Database query spec: a path and its filter params (none: the default query). */
public final class QuerySpec {
    public final RepoPath path;
    public final Map<String, Object> params;

    public QuerySpec(RepoPath path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultAtPath(RepoPath path) {
        return new QuerySpec(path, Collections.emptyMap());
    }

    public boolean isDefault() {
        return params.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuerySpec)) {
            return false;
        }
        QuerySpec spec = (QuerySpec) other;
        return path.equals(spec.path) && params.equals(spec.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
