/*
 * Reveals a screen's button and hides its secondary animation when an animation ends. The mode
 * picks the screen: 0 settings intro, 1 onboarding, and anything else welcome. The owner is cast
 * to the matching fragment only in onAnimationEnd, so a wrong pairing fails at that point.
 */
package app.ui;

import android.animation.Animator;

import androidx.fragment.app.Fragment;

public final class VisibilityAnimatorListener
implements Animator.AnimatorListener {
    public final Fragment owner;
    public final int mode;

    public VisibilityAnimatorListener(Fragment fragment, int n) {
        this.mode = n;
        this.owner = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int current = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Each branch casts the owner to the fragment type for its mode, then reads that
        // fragment's view fields.
        switch (this.mode) {
            case 0: {
                SettingsIntroFragment fragment = (SettingsIntroFragment)this.owner;
                // 0 is View.VISIBLE and 8 is View.GONE; GONE also frees the secondary animation's
                // layout space.
                fragment.closeButton.setVisibility(0);
                fragment.secondaryAnimation.setVisibility(8);
                return;
            }
            case 1: {
                OnboardingFragment fragment = (OnboardingFragment)this.owner;
                // The onboarding screen reveals its next button.
                fragment.nextButton.setVisibility(0);
                fragment.secondaryAnimation.setVisibility(8);
                return;
            }
            default: {
                // Default branch; WelcomeFragment registers with mode 2 to land here.
                WelcomeFragment fragment = (WelcomeFragment)this.owner;
                fragment.wifiButton.setVisibility(0);
                fragment.secondaryAnimation.setVisibility(8);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int current = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int current = this.mode;
    }
}
