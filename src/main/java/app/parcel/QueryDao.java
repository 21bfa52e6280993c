/*
 * Two lookups, each by key, value and scope, returning untyped lists.
 */
package app.parcel;

import java.util.List;

/** The queries QueryCallable runs on the store. */
public interface QueryDao {
    List loadEntries(String key, String value, String scope);

    List loadRecords(String key, String value, String scope);
}
