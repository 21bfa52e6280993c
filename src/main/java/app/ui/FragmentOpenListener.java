/*
 * Swaps the screen shown in R.id.content_frame when the view this listener is attached to is
 * clicked. Each click builds a new fragment, gets the host's fragment manager and commits a
 * replace transaction, so whatever fragment occupied the frame is removed. The transaction is not
 * added to the back stack. The host must be attached when the click arrives, because
 * requireFragmentManager throws IllegalStateException otherwise.
 */
package app.ui;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

// Every mode except 8 replaces the content frame with the main menu; mode 8 opens the extras screen
public final class FragmentOpenListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 8 differs, and values outside 0 to 15 reach the default
     * case with the same main-menu result.
     */
    public final int mode;
    /**
     * The fragment whose manager performs the swap; it is held for as long as the clicked view
     * keeps this listener.
     */
    public final HostFragment host;

    public FragmentOpenListener(HostFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends in return and none fall through, so changing one mode's destination
        // means editing only that case.
        switch (this.mode) {
            case 0:
                MainMenuFragment mainFrag = new MainMenuFragment();
                // A click that arrives while the host is detached throws here instead of doing
                // nothing.
                FragmentManager fragmentManager = host.requireFragmentManager();
                // getClass() is called only to throw NullPointerException if the manager is null.
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes every fragment currently added to content_frame and adds the new
                // one; the id must exist in the container that the manager's host provides.
                transaction.replace(R.id.content_frame, mainFrag);
                // commit schedules the transaction rather than running it at once, and throws
                // IllegalStateException if the host's state has already been saved.
                transaction.commit();
                return;

            // Same main-menu swap as case 0, with a fresh fragment instance.
            case 1:
                MainMenuFragment mainFrag1 = new MainMenuFragment();
                FragmentManager fragmentManager1 = host.requireFragmentManager();
                fragmentManager1.getClass();
                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                transaction1.replace(R.id.content_frame, mainFrag1);
                transaction1.commit();
                return;
            // Same steps as case 0. Because a new MainMenuFragment is built on every click, no
            // state carries over from an earlier instance.
            case 2:
                MainMenuFragment mainFrag2 = new MainMenuFragment();
                FragmentManager fragmentManager2 = host.requireFragmentManager();
                fragmentManager2.getClass();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.replace(R.id.content_frame, mainFrag2);
                transaction2.commit();
                return;
            case 3:
                MainMenuFragment mainFrag3 = new MainMenuFragment();
                FragmentManager fragmentManager3 = host.requireFragmentManager();
                fragmentManager3.getClass();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                transaction3.replace(R.id.content_frame, mainFrag3);
                transaction3.commit();
                return;
            // Identical to case 0: it builds the main menu, replaces the frame and commits.
            case 4:
                MainMenuFragment mainFrag4 = new MainMenuFragment();
                FragmentManager fragmentManager4 = host.requireFragmentManager();
                fragmentManager4.getClass();
                FragmentTransaction transaction4 = fragmentManager4.beginTransaction();
                transaction4.replace(R.id.content_frame, mainFrag4);
                transaction4.commit();
                return;
            case 5:
                MainMenuFragment mainFrag5 = new MainMenuFragment();
                FragmentManager fragmentManager5 = host.requireFragmentManager();
                fragmentManager5.getClass();
                FragmentTransaction transaction5 = fragmentManager5.beginTransaction();
                transaction5.replace(R.id.content_frame, mainFrag5);
                transaction5.commit();
                return;
            // Identical to case 0; any change to the main-menu swap must be repeated in every one
            // of these cases.
            case 6:
                MainMenuFragment mainFrag6 = new MainMenuFragment();
                FragmentManager fragmentManager6 = host.requireFragmentManager();
                fragmentManager6.getClass();
                FragmentTransaction transaction6 = fragmentManager6.beginTransaction();
                transaction6.replace(R.id.content_frame, mainFrag6);
                transaction6.commit();
                return;
            case 7:
                MainMenuFragment mainFrag7 = new MainMenuFragment();
                FragmentManager fragmentManager7 = host.requireFragmentManager();
                fragmentManager7.getClass();
                FragmentTransaction transaction7 = fragmentManager7.beginTransaction();
                transaction7.replace(R.id.content_frame, mainFrag7);
                transaction7.commit();
                return;
            // The only branch with a different destination: ExtrasFragment replaces the frame,
            // using the same steps as the other cases.
            case 8:
                ExtrasFragment extrasFrag = new ExtrasFragment();
                FragmentManager fragmentManager8 = host.requireFragmentManager();
                fragmentManager8.getClass();
                FragmentTransaction transaction8 = fragmentManager8.beginTransaction();
                transaction8.replace(R.id.content_frame, extrasFrag);
                transaction8.commit();
                return;
            // From here to 15 the cases repeat case 0 again; their numbers matter only for
            // choosing which branch runs.
            case 9:
                MainMenuFragment mainFrag8 = new MainMenuFragment();
                FragmentManager fragmentManager9 = host.requireFragmentManager();
                fragmentManager9.getClass();
                FragmentTransaction transaction9 = fragmentManager9.beginTransaction();
                transaction9.replace(R.id.content_frame, mainFrag8);
                transaction9.commit();
                return;
            case 10:
                MainMenuFragment mainFrag9 = new MainMenuFragment();
                FragmentManager fragmentManager10 = host.requireFragmentManager();
                fragmentManager10.getClass();
                FragmentTransaction transaction10 = fragmentManager10.beginTransaction();
                transaction10.replace(R.id.content_frame, mainFrag9);
                transaction10.commit();
                return;
            case 11:
                MainMenuFragment mainFrag10 = new MainMenuFragment();
                FragmentManager fragmentManager11 = host.requireFragmentManager();
                fragmentManager11.getClass();
                FragmentTransaction transaction11 = fragmentManager11.beginTransaction();
                transaction11.replace(R.id.content_frame, mainFrag10);
                transaction11.commit();
                return;
            // Same main-menu replace and commit as case 0.
            case 12:
                MainMenuFragment mainFrag11 = new MainMenuFragment();
                FragmentManager fragmentManager12 = host.requireFragmentManager();
                fragmentManager12.getClass();
                FragmentTransaction transaction12 = fragmentManager12.beginTransaction();
                transaction12.replace(R.id.content_frame, mainFrag11);
                transaction12.commit();
                return;
            case 13:
                MainMenuFragment mainFrag12 = new MainMenuFragment();
                FragmentManager fragmentManager13 = host.requireFragmentManager();
                fragmentManager13.getClass();
                FragmentTransaction transaction13 = fragmentManager13.beginTransaction();
                transaction13.replace(R.id.content_frame, mainFrag12);
                transaction13.commit();
                return;
            case 14:
                MainMenuFragment mainFrag13 = new MainMenuFragment();
                FragmentManager fragmentManager14 = host.requireFragmentManager();
                fragmentManager14.getClass();
                FragmentTransaction transaction14 = fragmentManager14.beginTransaction();
                transaction14.replace(R.id.content_frame, mainFrag13);
                transaction14.commit();
                return;
            // Last explicit case, again opening the main menu.
            case 15:
                MainMenuFragment mainFrag14 = new MainMenuFragment();
                FragmentManager fragmentManager15 = host.requireFragmentManager();
                fragmentManager15.getClass();
                FragmentTransaction transaction15 = fragmentManager15.beginTransaction();
                transaction15.replace(R.id.content_frame, mainFrag14);
                transaction15.commit();
                return;
            // Catches negative values and anything above 15, still opening the main menu, so an
            // unexpected mode never leaves a click without effect.
            default:
                MainMenuFragment mainFrag15 = new MainMenuFragment();
                FragmentManager fragmentManager16 = host.requireFragmentManager();
                fragmentManager16.getClass();
                FragmentTransaction transaction16 = fragmentManager16.beginTransaction();
                transaction16.replace(R.id.content_frame, mainFrag15);
                transaction16.commit();
                return;
        }
    }
}
