/*
 * Opens either a deferred task or the start screen from home menu icons, with the behaviour picked
 * by the mode given to the constructor.
 */
package app.ui;

import tasks.DelayedTask;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.StartScreenActivity;

/**
 * Handles HomeMenuFragment icons. Mode 0 counts the click toward the every-third-click ad, then
 * runs DelayedTask code 4 after 1000 ms. Any other mode opens StartScreenActivity
 */
public final class HomeClickListener2 implements View.OnClickListener {
    public final HomeMenuFragment owner;
    public final int mode;

    public HomeClickListener2(HomeMenuFragment homeMenuFragment, int n) {
        this.mode = n;
        this.owner = homeMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ((MainActivity)this.owner.requireActivity()).showAdEvery3rdClick();
                // The no-argument Handler posts to the calling thread's Looper, here the UI thread
                // that delivered the click.
                new Handler().postDelayed(new DelayedTask(this, 4), 1000L);
                return;
            }
            default: {
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                // Starts the activity on top without finishing the host, so Back returns to the
                // home menu.
                fragment.startActivity(new Intent(activity, StartScreenActivity.class));
                return;
            }
        }
    }
}
