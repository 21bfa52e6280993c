/*
 * Driving-mode screen that swaps fragments inside one container and slides a side panel in and
 * out. onCreate locks portrait, shows the home fragment, and wires a floating button and five
 * navigation buttons to listeners that hold this activity. addFragment swaps the fragment and
 * toggles the panel. replaceFragment only swaps. onBackPressed maps each known fragment to the one
 * that should replace it. Reaching the home fragment closes the activity.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import listeners.ViewClickListener;

import app.radio.MusicListFragment;
import app.ui.ContactDetails;
import app.ui.DrivingModeNavListener;
import app.weather.WeatherFragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

public class DrivingModeMainActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public FloatingActionButton fab;
    public LinearLayout panel;
    /**
     * Starts false, so the first togglePanel call shows the panel; togglePanel is the only method
     * here that flips it.
     */
    public boolean panelVisible = false;
    public int mode = 1;

    public DrivingModeMainActivity() {
        new Handler();
    }

    /**
     * Uses commit(), which throws IllegalStateException if called after the activity saved its
     * state. It then always toggles the panel, so a panel left open closes and a closed one opens.
     */
    public final void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.driving_container, fragment);
        
        ft.addToBackStack(null);
        ft.commit();
        togglePanel();
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Unlike addFragment, it allows reordering
     * before committing and leaves the panel state alone.
     */
    public final void replaceFragment(Fragment fragment) {
        if (!this.isFinishing() && !this.isDestroyed()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.driving_container, fragment);
            ft.setReorderingAllowed(true);
            ft.addToBackStack(null);
            // Allowing state loss avoids that exception. The cost is that the transaction can be
            // dropped if the state is restored later.
            ft.commitAllowingStateLoss();
            
        }
    }

    public final void togglePanel() {
        if (panelVisible) {
            // The GONE or VISIBLE state takes effect right away; the animation only changes how
            // the view looks while it plays.
            final Animation animation = AnimationUtils.loadAnimation(this, 2130772034);
            panel.startAnimation(animation);
            panel.setVisibility(View.GONE);
        } else {
            final Animation animation = AnimationUtils.loadAnimation(this, 2130772028);
            panel.startAnimation(animation);
            panel.setVisibility(View.VISIBLE);
        }
        panelVisible = !panelVisible;
    }

    /**
     * super.onBackPressed() is never called, so the system back stack is never popped. Every back
     * press pushes a new transaction through replaceFragment instead.
     */
    @Override
    public final void onBackPressed() {
        Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.driving_container);
        if (fragment instanceof ContactDetails) {
            replaceFragment(new ContactListFragment());
        } else if (fragment instanceof ContactListFragment) {
            replaceFragment(new DrivingModeHomeLandscapeFragment());
        } else if (fragment instanceof MapsTestFragment) {
            replaceFragment(new DrivingModeHomeLandscapeFragment());
        } else if (fragment instanceof MusicListFragment) {
            replaceFragment(new DrivingModeHomeLandscapeFragment());
        } else if (fragment instanceof WeatherFragment) {
            replaceFragment(new DrivingModeHomeLandscapeFragment());
        } else

        if(fragment instanceof DrivingModeHomeLandscapeFragment){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(2131558430);

        // This runs before panel is assigned. It is safe only because replaceFragment does not
        // touch the panel, unlike addFragment.
        replaceFragment(new DrivingModeHomeLandscapeFragment());

        fab = findViewById(2131362124);
        panel = findViewById(2131362284);

        // Click listeners are attached only after fab and panel are set, so no handler can run
        // while the panel is still null.
        fab.setOnClickListener(new ViewClickListener(this, 3));

        // One listener class serves all five navigation buttons, told apart by the indexes 0 to 4.
        findViewById(2131362224).setOnClickListener(new DrivingModeNavListener(this,0));
        findViewById(2131362227).setOnClickListener(new DrivingModeNavListener(this,1));
        findViewById(2131362231).setOnClickListener(new DrivingModeNavListener(this,2));
        findViewById(2131362221).setOnClickListener(new DrivingModeNavListener(this,3));
        findViewById(2131362241).setOnClickListener(new DrivingModeNavListener(this,4));

    }
}
