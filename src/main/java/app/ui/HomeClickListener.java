/*
 * Handles the five main menu buttons of a MainMenuFragment, choosing the behaviour by action.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;

import listeners.ViewClickListener;
import tasks.DelayedTask;

/**
 * Actions 0, 2 and 3 call the ad counter, then run a DelayedTask a second later. 1 shows a dialog,
 * and any other value shows HostFragment.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final MainMenuFragment fragment;

    public HomeClickListener(MainMenuFragment mainMenuFragment,int action) {
        this.action = action;
        this.fragment = mainMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // requireActivity throws when the fragment is detached, and the cast needs a
            // MainActivity host; the same holds for actions 2 and 3.
            case 0:
                ((MainActivity) fragment.requireActivity()).showAdEvery3rdClick();
                // The DelayedTask code differs per button: 9 here, and 10 and 11 below.
                new Handler().postDelayed(new DelayedTask(this, 9), 1000L);
                return;
            case 1:
                Fragment fragment = this.fragment;
                fragment.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                // Inflated with no parent, so the dialog owns the view.
                View inflate = fragment.getLayoutInflater().inflate(2131558452, (ViewGroup) null);
                builder.setView(inflate);
                Dialog create = builder.create();
                // Requested before show(), because window features cannot change once the dialog's
                // content is installed.
                create.requestWindowFeature(1);
                // ARGB 0 is fully transparent, so only the inflated layout is visible.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                create.getWindow().setBackgroundDrawable(colorDrawable);
                create.setCanceledOnTouchOutside(false);
                create.show();
                // ViewClickListener receives the created dialog, so a tap on the inflated content
                // can act on it.
                inflate.setOnClickListener(new ViewClickListener(create, 4));
                return;
            case 2:
                ((MainActivity) this.fragment.requireActivity()).showAdEvery3rdClick();
                new Handler().postDelayed(new DelayedTask(this, 10), 1000L);
                return;
            case 3:
                ((MainActivity) this.fragment.requireActivity()).showAdEvery3rdClick();
                new Handler().postDelayed(new DelayedTask(this, 11), 1000L);
                return;
            default:
                HostFragment hostFragment = new HostFragment();
                FragmentManager requireFragmentManager = this.fragment.requireFragmentManager();
                requireFragmentManager.getClass();
                FragmentTransaction transaction = requireFragmentManager.beginTransaction();
                // Replaces the container's content with a new HostFragment, and the back stack
                // entry lets back return to the menu.
                transaction.replace(2131362139, hostFragment);
                transaction.addToBackStack(null);
                transaction.commit();
        }
    }
}
