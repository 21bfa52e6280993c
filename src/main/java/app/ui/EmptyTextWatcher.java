/*
 * Supplies a TextWatcher whose three callbacks do nothing. It fits callers that require a watcher
 * object but want no reaction to text edits.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher
implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
