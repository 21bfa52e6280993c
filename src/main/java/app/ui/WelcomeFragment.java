/*
 * Builds the welcome screen from two Lottie animations, a Wi-Fi button and a second button. Both
 * animations start during view creation. VisibilityAnimatorListener mode 2 reveals the Wi-Fi
 * button and hides the secondary animation once the primary animation ends, and
 * NetworkClickListener handles the buttons.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

public class WelcomeFragment
extends Fragment {
    public LottieAnimationView primaryAnimation;
    public LottieAnimationView secondaryAnimation;
    public ImageView wifiButton;
    public ImageView moreButton;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Same layout and view ids as SettingsIntroFragment; only the bound actions differ.
        View view = layoutInflater.inflate(2131558607, viewGroup, false);
        this.primaryAnimation = (LottieAnimationView)view.findViewById(2131362294);
        this.secondaryAnimation = (LottieAnimationView)view.findViewById(2131362293);
        // Id 2131362033 is the view SettingsIntroFragment holds as closeButton; here it opens
        // Wi-Fi settings once revealed.
        this.wifiButton = (ImageView)view.findViewById(2131362033);
        this.moreButton = (ImageView)view.findViewById(2131361911);
        // Mode 0 opens Wi-Fi settings and mode 1 goes to the main menu.
        this.wifiButton.setOnClickListener(new NetworkClickListener(this, 0));
        this.moreButton.setOnClickListener(new NetworkClickListener(this, 1));
        LottieAnimationView animation = this.primaryAnimation;
        // Mode 2 reaches the listener's default branch, which casts the owner to WelcomeFragment.
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(this, 2);
        // Listens on the animator of the primary animation's drawable
        animation.addAnimatorListener(listener);
        // The listener is added before playback starts, so the end of this run is caught.
        this.primaryAnimation.setVisibility(0);
        this.primaryAnimation.playAnimation();
        this.secondaryAnimation.playAnimation();
        this.secondaryAnimation.setVisibility(0);
        return view;
    }
}
