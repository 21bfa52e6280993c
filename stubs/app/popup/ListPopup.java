package app.popup;

/** Stand-in for an appcompat list popup whose drop-down list SelectionListener's unreached branch reads. */
public class ListPopup {
    public PopupListView listView;
}
