/*
 * Handles the settings intro buttons. Mode 0 replaces the content with MainMenuFragment and keeps
 * a back-stack entry. Any other mode opens the system Bluetooth settings through an action-only
 * intent.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsIntroFragment owner;
    public final int mode;

    public SettingsClickListener(SettingsIntroFragment settingsIntroFragment, int n) {
        this.mode = n;
        this.owner = settingsIntroFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainMenuFragment fragment = new MainMenuFragment();
                FragmentManager fragmentManager = this.owner.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Targets R.id.content_frame, unlike the numeric container ids written directly in
                // several other listeners.
                transaction.replace(R.id.content_frame, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            default: {
                Intent intent = new Intent();
                // The system resolves this action to its Bluetooth screen; the app stays on the
                // back stack below it.
                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                this.owner.startActivity(intent);
                return;
            }
        }
    }
}
