/*
 * Wraps one Engine whose dao stays null until prepare() has run, so prepare must come before any
 * query.
 */
package app.parcel;

/** Holds the store engine QueryCallable queries. */
public final class StoreHolder {

    /** prepare() opens the store and sets dao. */
    public abstract static class Engine {
        public QueryDao dao;

        public abstract void prepare();
    }

    public final Engine engine;

    public StoreHolder(Engine engine) {
        this.engine = engine;
    }
}
