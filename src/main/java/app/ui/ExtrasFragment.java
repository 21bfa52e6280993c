/*
 * Builds the extras screen and wires its seven clickable views to NavClickListener. The container
 * and the back and next buttons are kept as fields.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The container opens DrivingModeMainActivity; next and back use NavClickListener modes 1 and 2,
 * the radio, car finder, page and cards icons modes 3 to 6.
 */
public class ExtrasFragment extends Fragment {
    public FrameLayout container;
    public ImageView backButton;
    public ImageView nextButton;

    public ExtrasFragment() {
        new Handler();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558512, container, false);

        backButton = view.findViewById(2131362034);
        ImageView live = view.findViewById(2131362484);
        ImageView startButton = view.findViewById(2131362547);
        ImageView launcher = view.findViewById(2131362478);
        nextButton = view.findViewById(2131362003);
        this.container = view.findViewById(2131362047);
        // Every id must exist in this layout; a missing one leaves null, and the
        // setOnClickListener call below then throws.
        ImageView keyboard = view.findViewById(2131362223);

        // Each listener holds this fragment, so its actions resolve the host activity at click
        // time.
        this.container.setOnClickListener(new NavClickListener(this, 0));
        nextButton.setOnClickListener(new NavClickListener(this, 1));
        backButton.setOnClickListener(new NavClickListener(this, 2));
        live.setOnClickListener(new NavClickListener(this, 3));
        startButton.setOnClickListener(new NavClickListener(this, 4));
        launcher.setOnClickListener(new NavClickListener(this, 5));
        keyboard.setOnClickListener(new NavClickListener(this, 6));



        return view;
    }
}
