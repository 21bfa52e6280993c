/*
 * Builds the main menu and wires its five buttons to HomeClickListener actions 0 to 4.
 * openFragment lets callers swap the shown fragment through MainActivity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;

public class MainMenuFragment extends Fragment {
    public ImageView firstButton;
    public ImageView secondButton;
    public ImageView thirdButton;
    public ImageView fourthButton;
    public ImageView fifthButton;

    /**
     * Does nothing when the host is absent or is not a MainActivity, so it does not throw for a
     * detached fragment.
     */
    public static void openFragment(MainMenuFragment mainMenuFragment, Fragment fragment) {
        if (mainMenuFragment.getActivity() instanceof MainActivity) {
            ((MainActivity) mainMenuFragment.getActivity()).replaceFragment(fragment);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558511, container, false);

        // All five ids must exist in the layout, or the matching setOnClickListener call throws
        // NullPointerException.
        firstButton = view.findViewById(2131361931);
        secondButton = view.findViewById(2131362711);
        thirdButton = view.findViewById(2131362008);
        fourthButton = view.findViewById(2131362728);
        fifthButton = view.findViewById(2131361911);

        firstButton.setOnClickListener(new HomeClickListener(this, 0));
        secondButton.setOnClickListener(new HomeClickListener(this, 1));
        thirdButton.setOnClickListener(new HomeClickListener(this, 2));
        fourthButton.setOnClickListener(new HomeClickListener(this, 3));
        // Action 4 falls to HomeClickListener's default branch, which shows HostFragment.
        fifthButton.setOnClickListener(new HomeClickListener(this, 4));

        return view;
    }

}
