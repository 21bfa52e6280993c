/*
 * Builds an animated intro screen with two Lottie animations and two buttons. Both animations
 * start during onCreateView. When the primary one ends, VisibilityAnimatorListener mode 0 shows
 * the close button and hides the secondary animation.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

public class SettingsIntroFragment
extends Fragment {
    public LottieAnimationView primaryAnimation;
    public LottieAnimationView secondaryAnimation;
    public ImageView closeButton;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the same layout as WelcomeFragment and reads the same view ids, but binds
        // different actions to them.
        View view = layoutInflater.inflate(2131558607, viewGroup, false);
        this.primaryAnimation = (LottieAnimationView)view.findViewById(2131362294);
        this.secondaryAnimation = (LottieAnimationView)view.findViewById(2131362293);
        this.closeButton = (ImageView)view.findViewById(2131362033);
        ((ImageView)view.findViewById(2131361911)).setOnClickListener(new SettingsClickListener(this, 0));
        this.closeButton.setOnClickListener(new SettingsClickListener(this, 1));
        LottieAnimationView animation = this.primaryAnimation;
        // Mode 0 casts its owner to SettingsIntroFragment, so this fragment must pair with that
        // mode.
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(this, 0);
        // Listens on the animator of the primary animation's drawable
        animation.addAnimatorListener(listener);
        // Both animations are made visible and started together; the secondary one is hidden when
        // the primary ends.
        this.primaryAnimation.setVisibility(0);
        this.primaryAnimation.playAnimation();
        this.secondaryAnimation.playAnimation();
        this.secondaryAnimation.setVisibility(0);
        return view;
    }
}
