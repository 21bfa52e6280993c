package com.google.android.gms.internal.ads;

import android.widget.EditText;

/** Stand-in for an emoji edit-text helper that MultiTypeDelegate's unreached role uses. */
public class vA {
    public final EditText editText;

    public vA(EditText editText) {
        this.editText = editText;
    }
}
