package fieldicons;

import android.widget.EditText;

/** Stand-in for a Material text field internal (password end icon) that ActionClickListener2's unreached branch uses. */
public class PasswordFieldHolder {
    public EditText textField;

    public void refresh() {
    }
}
