/*
 * Handles the welcome screen buttons. Mode 0 opens the system Wi-Fi settings. Any other mode
 * replaces the content with MainMenuFragment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class NetworkClickListener implements View.OnClickListener {
    public final int mode;
    public final WelcomeFragment owner;

    public NetworkClickListener(WelcomeFragment welcomeFragment, int n) {
        this.mode = n;
        this.owner = welcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent();
                // An action-only intent leaves the choice of settings screen to the system; no
                // target component is named.
                intent.setAction("android.settings.WIFI_SETTINGS");
                this.owner.startActivity(intent);
                return;
            }
            default: {
                MainMenuFragment fragment = new MainMenuFragment();
                FragmentManager fragmentManager = this.owner.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Container 2131362139 is also used by the card list and connection screens; with
                // back-stack entry, Back shows the welcome screen again.
                transaction.replace(2131362139, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
        }
    }
}
