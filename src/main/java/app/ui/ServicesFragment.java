/*
 * Builds the services menu and attaches MenuItemClickListener to its three icons. The three
 * listeners share one feedback object and differ only in mode (0, 1, 2), which picks what each
 * click does.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import feedback.ClickFeedback;

public class ServicesFragment
extends Fragment {
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558440, viewGroup, false);
        // Needs an attached activity, so this must run during view creation, not in a constructor.
        ClickFeedback feedback = ClickFeedback.of(this.requireActivity());
        this.firstIcon = (ImageView)view.findViewById(2131362233);
        this.secondIcon = (ImageView)view.findViewById(2131362238);
        this.thirdIcon = (ImageView)view.findViewById(2131362218);
        this.firstIcon.setOnClickListener(new MenuItemClickListener(this, feedback, 0));
        this.secondIcon.setOnClickListener(new MenuItemClickListener(this, feedback, 1));
        // Mode 2 falls to the listener's default branch, which returns to the home menu.
        this.thirdIcon.setOnClickListener(new MenuItemClickListener(this, feedback, 2));
        return view;
    }
}
