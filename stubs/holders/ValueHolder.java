package holders;

/**
 * Stand-in for the Maps SDK's UiSettings: it holds the UI settings delegate of a map. The int
 * argument carries no meaning here.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value, int unused) {
        this.value = value;
    }
}
