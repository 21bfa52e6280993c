package bars;

/** Stand-in for a Material snackbar internal that ButtonClickHandler's unreached branch calls. */
public class BaseBar {
    /**
     * Empty here; Material's snackbar base hands the dismissal and its event to SnackbarManager.
     */
    public void dismissWithEvent(int event) {
    }
}
