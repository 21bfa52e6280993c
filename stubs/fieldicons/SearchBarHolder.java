package fieldicons;

import android.widget.EditText;

/** Stand-in for a Material text field internal (clear-text end icon) that ActionClickListener2's unreached branch uses. */
public class SearchBarHolder {
    public EditText editText;

    public void refresh() {
    }
}
