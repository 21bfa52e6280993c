/*
 * Builds the connection screen and wires its two icons. The first goes to ViewClickListener mode
 * 1, and the second to ClickHandler mode 1, which plays click feedback and opens the services
 * menu.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import listeners.ViewClickListener;
import feedback.ClickFeedback;

public class ConnectionFragment
extends Fragment {
    public ImageView firstIcon;
    public ImageView secondIcon;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(2131558441, viewGroup, false);
        ClickFeedback feedback = ClickFeedback.of(this.requireActivity());
        this.firstIcon = (ImageView)view.findViewById(2131362234);
        this.secondIcon = (ImageView)view.findViewById(2131362219);
        this.firstIcon.setOnClickListener(new ViewClickListener(this, 1));
        // One feedback instance is created per view and handed to the handler.
        this.secondIcon.setOnClickListener(new ClickHandler(1, this, feedback));
        return view;
    }
}
