package bars;

/** Stand-in for a Material snackbar internal that ButtonClickHandler's unreached branch casts to. */
public class BottomSheetDialog extends BaseBar {
}
