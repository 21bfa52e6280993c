package app.popup;

/** Stand-in for an appcompat drop-down list view that SelectionListener's unreached branch calls. */
public class PopupListView {
    /**
     * Empty here; appcompat's DropDownListView keeps this flag to hide its selector.
     */
    public void setListSelectionHidden(boolean hidden) {
    }
}
