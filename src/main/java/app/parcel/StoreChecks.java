/*
 * Fails fast with IllegalStateException when a store part is still null.
 */
package app.parcel;

/** Checks on the store's parts. */
public final class StoreChecks {
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
