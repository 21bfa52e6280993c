package app.state;

/** The marker class of AbsSavedState.EMPTY_STATE, standing for an absent super state. */
public final class EmptyState extends AbsSavedState {
}
