/*
 * Runs one of many small UI jobs, chosen by code. Each job reads the object that posted it, cast
 * to the type that code expects. The navigation codes swap the screen through
 * MainActivity.replaceFragment or MainMenuFragment.openFragment. The clock codes re-post this same
 * runnable, so one instance keeps ticking until its clock is detached. The rest stop an animation
 * or toggle view visibility. An owner of the wrong type fails with ClassCastException, and any
 * code no case names falls to the contact-list branch.
 */
package tasks;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.AdLoadCallback2;
import app.ui.ClickHandler;
import app.ui.ConnectionFragment;
import app.ui.HomeClickListener;
import app.ui.HomeClickListener2;
import app.ui.HostFragment;
import app.ui.MainMenuFragment;
import app.ui.MenuItemClickListener;
import app.ui.NavClickListener;
import app.ui.OnboardingFragment;
import app.ui.ServicesFragment;
import app.ui.SettingsIntroFragment;
import app.ui.ToolsFragment;
import app.ui.WelcomeFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClock;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClockAMPM;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The app's posted steps: code picks the step, owner is the object that posted it. 4 and 5 open
 * Services (the one screen whose Back leads to the home menu), 6 and 7 Connection (the one whose
 * Back leads to Services), 9-11 the Wi-Fi, Bluetooth and onboarding pages, 12 Host, 13 Tools (or,
 * posted by MainActivity, shows the interstitial), 14 ends the maps loader, 15 leaves the splash,
 * 16 and 17 tick the clocks, 18 springs a tapped menu icon back, 25 shows the loaded contact list.
 */
public final class DelayedTask implements Runnable {
    /**
     * Its runtime type must match the cast that run makes for code, or run throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Not checked here; an unlisted value reaches the default branch.
     */
    public final int code;

    public DelayedTask(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    /** Replaces MainActivity's screen. */
    private static void open(Fragment from, Fragment to) {
        ((MainActivity) from.getActivity()).replaceFragment(to);
    }

    /** Shows the time now, then posts the ticker again at the next whole second of the clock. */
    private static void tick(TextView clock, Calendar calendar, SimpleDateFormat format, Handler handler, Runnable ticker) {
        // Time is read once, so the text shown and the next delay are based on the same instant.
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        clock.setText(format.format(calendar.getTime()));
        clock.invalidate();
        // The delay runs to the next whole second: with now ending in 250 ms it is 1000 - 250 =
        // 750 ms, and at exactly 0 ms it is a full second. The wall-clock remainder is added to
        // uptime because postAtTime measures on the uptime clock.
        handler.postAtTime(ticker, SystemClock.uptimeMillis() + (1000 - now % 1000));
    }

    @Override
    public final void run() {
        switch (code) {
            case 4:
                // The fragment leaving the screen is the owner field of the HomeClickListener2.
                open(((HomeClickListener2) owner).owner, new ServicesFragment());
                return;
            case 5:
                // Code 5 reaches the same screen, but the fragment comes from ClickHandler's first
                // field, cast to Fragment.
                open((Fragment) ((ClickHandler) owner).first, new ServicesFragment());
                return;
            // Both codes need a MenuItemClickListener owner.
            case 6:
            case 7:
                open(((MenuItemClickListener) owner).owner, new ConnectionFragment());
                return;
            case 9:
                // Codes 9 to 11 go through MainMenuFragment.openFragment with the
                // HomeClickListener's fragment, not through MainActivity.replaceFragment.
                MainMenuFragment.openFragment(((HomeClickListener) owner).fragment, new WelcomeFragment());
                return;
            case 10:
                MainMenuFragment.openFragment(((HomeClickListener) owner).fragment, new SettingsIntroFragment());
                return;
            case 11:
                MainMenuFragment.openFragment(((HomeClickListener) owner).fragment, new OnboardingFragment());
                return;
            case 12:
                open(((NavClickListener) owner).owner, new HostFragment());
                return;
            case 13:
                // Code 13 branches on the owner's type: MainActivity shows the static
                // interstitialAd, and any other owner is cast to NavClickListener.
                if (owner instanceof MainActivity) {
                    MainActivity.interstitialAd.show((MainActivity) owner);
                } else {
                    open(((NavClickListener) owner).owner, new ToolsFragment());
                }
                return;
            case 14: {
                MapsTestFragment fragment = (MapsTestFragment) owner;
                // The loader is cancelled and then set to GONE, so it gives up its layout space to
                // the container shown in its place.
                fragment.animationView.cancelAnimation();
                fragment.animationView.setVisibility(View.GONE);
                fragment.relativeLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Hands off to navigateToStart on the owner that the AdLoadCallback2 holds.
            case 15:
                ((AdLoadCallback2) owner).owner.navigateToStart();
                return;
            case 16: {
                DigitalClock clock = (DigitalClock) owner;
                // A detached clock returns here without posting again, which ends its tick chain.
                if (!clock.detached) {
                    // Passing this re-posts the same DelayedTask, so code 16 and the same owner
                    // carry on.
                    tick(clock, clock.calendar, clock.format, clock.handler, this);
                }
                return;
            }
            case 17: {
                DigitalClockAMPM clock = (DigitalClockAMPM) owner;
                if (!clock.detached) {
                    // The same chain as code 16, for the AM/PM clock.
                    tick(clock, clock.calendar, clock.format, clock.handler, this);
                }
                return;
            }
            case 18: {
                View icon = (View) owner;
                // Half of the platform's short animation time; integer division drops an odd
                // millisecond.
                long duration = icon.getResources().getInteger(android.R.integer.config_shortAnimTime) / 2;
                // Animates back to scale 1 and alpha 1 from whatever values the icon holds now.
                icon.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).start();
                return;
            }
            default: {
                // Reached for code 25 and for any code no case names.
                ContactListFragment fragment = (ContactListFragment) owner;
                fragment.loadingAnimation.cancelAnimation();
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.addButton.setVisibility(View.VISIBLE);
                fragment.searchLayout.setVisibility(View.VISIBLE);
                // The empty-state layout is hidden however many items the list holds.
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
