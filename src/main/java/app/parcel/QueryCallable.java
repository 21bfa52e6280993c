/*
 * Runs one store query when called, the int tag choosing between the DAO's loadEntries and
 * loadRecords and the three strings passed to it unchanged.
 */
package app.parcel;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int tag;
    public final StoreHolder owner;
    public final String key, value, scope;
    /**
     * cmd is kept as tag for call to read; the owner's engine is reached only at call time, not
     * here.
     */
    public QueryCallable(StoreHolder owner, String key, String value, String scope, int cmd) {
        this.tag = cmd;
        this.owner = owner;
        this.key = key; this.value = value; this.scope = scope;
    }

    // Tags 0 and 1 load entries, the others load records.
    @Override
    public Object call() {
        // Each branch calls prepare on the engine before reading its dao field, passes that dao to
        // StoreChecks.checkInitialized before querying, and returns the DAO's result as it is.
        switch (tag) {
            case 0: {
                owner.engine.prepare();
                QueryDao queryDao = owner.engine.dao; StoreChecks.checkInitialized(queryDao);
                return queryDao.loadEntries(key, value, scope);
            }
            case 1: {
                owner.engine.prepare();
                QueryDao queryDao = owner.engine.dao; StoreChecks.checkInitialized(queryDao);
                return queryDao.loadEntries(key, value, scope);
            }
            case 2: {
                StoreHolder container = owner;
                container.engine.prepare();
                QueryDao queryDao = container.engine.dao; StoreChecks.checkInitialized(queryDao);
                return queryDao.loadRecords(key, value, scope);
            }
            default: {
                StoreHolder container = owner;
                container.engine.prepare();
                QueryDao queryDao = container.engine.dao; StoreChecks.checkInitialized(queryDao);
                return queryDao.loadRecords(key, value, scope);
            }
        }
    }
}
