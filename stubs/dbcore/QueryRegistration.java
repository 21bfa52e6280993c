package dbcore;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import database.ValueEventListener;
import dbquery.QuerySpec;

/**
 * Stand-in for a Realtime Database listen: a listener on a query of a repo. Two registrations of the
 * same listener and query are equal. isRunning is set once the repo delivers to it.
 */
public final class QueryRegistration {
    public final Repo repo;
    public final ValueEventListener callback;
    public final QuerySpec spec;
    public final AtomicBoolean isRunning = new AtomicBoolean();
    public boolean started;
    public ListenRegistry registration;

    public QueryRegistration(Repo repo, ValueEventListener callback, QuerySpec spec) {
        this.repo = repo;
        this.callback = callback;
        this.spec = spec;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QueryRegistration)) {
            return false;
        }
        QueryRegistration that = (QueryRegistration) other;
        return callback == that.callback && spec.equals(that.spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(callback), spec);
    }
}
