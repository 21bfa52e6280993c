package app.constraints;

/** Receives what a ConstraintController reports (see work.ConstraintsTracker). */
public interface ConstraintListener {
}
