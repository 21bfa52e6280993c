/*
 * Builds the home menu and gives each of its three icons a listener. The first and third use
 * HomeClickListener2 modes 0 and 1. The middle one uses ClickHandler mode 0, which shares the
 * feedback object.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import feedback.ClickFeedback;

public class HomeMenuFragment
extends Fragment {
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558439, viewGroup, false);
        this.firstIcon = (ImageView)view.findViewById(2131362232);
        this.secondIcon = (ImageView)view.findViewById(2131362237);
        this.thirdIcon = (ImageView)view.findViewById(2131362217);
        // Feedback is created only once the view exists, because requireActivity needs the
        // fragment to be attached.
        ClickFeedback feedback = ClickFeedback.of(this.requireActivity());
        this.firstIcon.setOnClickListener(new HomeClickListener2(this, 0));
        // Only this icon gets click feedback; the other two listeners take no feedback object.
        this.secondIcon.setOnClickListener(new ClickHandler(0, this, feedback));
        this.thirdIcon.setOnClickListener(new HomeClickListener2(this, 1));
        return view;
    }
}
