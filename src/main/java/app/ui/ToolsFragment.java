/*
 * Builds the tools screen and wires its five buttons to ShareClickListener modes, not in field
 * order: third to 0, fourth to 1, fifth to 2, first to 3 and second to 4.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ToolsFragment extends Fragment {
    public ImageView firstButton;
    public ImageView secondButton;
    public ImageView thirdButton;
    public ImageView fourthButton;
    public ImageView fifthButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558513, container, false);

        // Each id must be present in the layout, or the setOnClickListener call for that button
        // throws.
        firstButton = view.findViewById(2131362540);
        secondButton = view.findViewById(2131361911);
        thirdButton = view.findViewById(2131362484);
        fourthButton = view.findViewById(2131362547);
        fifthButton = view.findViewById(2131362478);

        // The listener holds this fragment and reads its activity only when clicked.
        thirdButton.setOnClickListener(new ShareClickListener(this, 0));
        fourthButton.setOnClickListener(new ShareClickListener(this, 1));
        fifthButton.setOnClickListener(new ShareClickListener(this, 2));
        firstButton.setOnClickListener(new ShareClickListener(this, 3));
        secondButton.setOnClickListener(new ShareClickListener(this, 4));

        return view;
    }
}
