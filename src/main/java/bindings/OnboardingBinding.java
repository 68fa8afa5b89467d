package bindings;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The views of fragment_onboarding: the page pager and its dots indicator, as OnboardingFragment
 * looks them up.
 */
public final class OnboardingBinding {
    public final FrameLayout root;
    public final ViewPager pager;
    public final DotsIndicator indicator;

    public OnboardingBinding(FrameLayout root, ViewPager pager, DotsIndicator indicator) {
        this.root = root;
        this.pager = pager;
        this.indicator = indicator;
    }
}
