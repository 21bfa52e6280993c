/*
 * Inflates the button grid and gives each button a FragmentOpenListener bound to this fragment, so
 * the listener decides where a tap leads from the button's position alone.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

/**
 * A grid of sixteen buttons; the n-th button gets FragmentOpenListener mode n (8 goes back to
 * Extras, the others open the main menu).
 */
public class HostFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup grid = (ViewGroup) inflater.inflate(R.layout.fragment_host, container, false);
        // Modes follow child order, so reordering the layout's buttons changes what each opens;
        // only direct children count.
        for (int mode = 0; mode < grid.getChildCount(); mode++) {
            grid.getChildAt(mode).setOnClickListener(new FragmentOpenListener(this, mode));
        }
        return grid;
    }
}
