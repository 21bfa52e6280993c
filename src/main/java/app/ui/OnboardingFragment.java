/*
 * Builds the onboarding screen: next and skip go to OnboardingClickListener modes 0 and 1, and
 * both Lottie animations start as soon as the view is created.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

public class OnboardingFragment extends Fragment {
    public LottieAnimationView primaryAnimation;
    public LottieAnimationView secondaryAnimation;
    public ImageView nextButton;
    public ImageView skipButton;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558607, container, false);

        primaryAnimation = view.findViewById(2131362294);
        secondaryAnimation = view.findViewById(2131362293);
        nextButton = view.findViewById(2131362033);
        skipButton = view.findViewById(2131361911);

        nextButton.setOnClickListener(new OnboardingClickListener(this,0));
        skipButton.setOnClickListener(new OnboardingClickListener(this,1));

        // listens on the animator that drives the view's drawable
        primaryAnimation.addAnimatorListener(new VisibilityAnimatorListener(this, 1));

        primaryAnimation.setVisibility(View.VISIBLE);
        // Playback starts only after the animator listener is attached, so that listener also sees
        // the start.
        primaryAnimation.playAnimation();

        secondaryAnimation.playAnimation();
        // Shown after its playback starts, the reverse of the primary animation's order; both
        // happen before the view is returned.
        secondaryAnimation.setVisibility(View.VISIBLE);

        return view;
    }
}
