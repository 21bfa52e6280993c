/*
 * Builds the listener for each services menu icon from the owning fragment, a shared feedback
 * object and a mode. Each click applies the feedback to the pressed view first. The first two
 * modes then count the click toward an ad and post a deferred task, while the rest replace the
 * content with a fresh home menu.
 */
package app.ui;

import tasks.DelayedTask;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import feedback.ClickFeedback;

/**
 * Handles ServicesFragment icons. Feedback is applied in every mode. Modes 0 and 1 count the click
 * toward the ad, then run DelayedTask 6 or 7 after 1000 ms. Any other mode returns to
 * HomeMenuFragment
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final ClickFeedback helper;
    public final ServicesFragment owner;
    public final int mode;

    /**
     * The feedback is held rather than created per click, so all icons of one fragment share a
     * single instance.
     */
    public MenuItemClickListener(ServicesFragment servicesFragment, ClickFeedback feedback, int n) {
        this.mode = n;
        this.owner = servicesFragment;
        this.helper = feedback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.helper.apply(view);
                ((MainActivity)this.owner.requireActivity()).showAdEvery3rdClick();
                // The one-second delay gives a possible ad time to appear before the task runs.
                new Handler().postDelayed(new DelayedTask(this, 6), 1000L);
                return;
            }
            case 1: {
                this.helper.apply(view);
                ((MainActivity)this.owner.requireActivity()).showAdEvery3rdClick();
                // Same path as mode 0 but posts task code 7, so the two icons lead to different
                // destinations.
                new Handler().postDelayed(new DelayedTask(this, 7), 1000L);
                return;
            }
            default: {
                this.helper.apply(view);
                // A new HomeMenuFragment is built on each click, not reused, so its icons are
                // wired again in onCreateView.
                HomeMenuFragment fragment = new HomeMenuFragment();
                FragmentManager fragmentManager = this.owner.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_frame, fragment);
                // Reordering is allowed here, as in ClickHandler mode 1, which opens this menu.
                transaction.setReorderingAllowed(true);
                // Kept on the back stack, so Back from the home menu returns to the services menu.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
        }
    }
}
