/*
 * Routes the two onboarding buttons by the mode fixed at construction, using the owner fragment
 * either to start the settings activity or to swap fragments in the shared content frame.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Handles the OnboardingFragment buttons. Mode 0 (next) opens the system settings, any other mode
 * (skip) returns to MainMenuFragment in container R.id.content_frame.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingFragment owner;
    public final int mode;

    public OnboardingClickListener(OnboardingFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.startActivity(new Intent(Settings.ACTION_SETTINGS));
                return;
            default:
                // replace drops whatever fragments sit in content_frame, and the back-stack entry
                // lets Back restore the onboarding screen; requireFragmentManager throws
                // IllegalStateException once the owner is detached.
                owner.requireFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new MainMenuFragment())
                        .addToBackStack(null)
                        .commit();
        }
    }
}
