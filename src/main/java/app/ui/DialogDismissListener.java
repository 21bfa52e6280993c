/*
 * Closes a dialog when its button is pressed: kinds 0 and 1 dismiss it, and any other kind cancels
 * it, which also runs the dialog's cancel listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
