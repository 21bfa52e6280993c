/*
 * Handles the call and message buttons for a ContactDetails owner: mode 0 dials owner.phoneNumber,
 * and any other mode opens an SMS view for that number.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactDetails owner;

    public ActionClickListener(ContactDetails owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.callNumber(owner.phoneNumber);
                return;
            default:
                String phone = owner.phoneNumber;
                owner.getClass();
                // The sms: URI carries the number, and sms_body prefills the message text.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + phone));
                intent.putExtra("sms_body", "Enter your message");
                owner.startActivity(intent);
        }
    }
}
