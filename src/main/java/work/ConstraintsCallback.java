/*
 * Both methods take a list, so one call may report several task ids at once.
 */
package work;

import java.util.List;

/** Receives the ids of tasks whose constraints are all met, or of tasks a constraint now blocks. */
public interface ConstraintsCallback {
    void onAllConstraintsMet(List<String> taskIds);

    void onAllConstraintsNotMet(List<String> taskIds);
}
