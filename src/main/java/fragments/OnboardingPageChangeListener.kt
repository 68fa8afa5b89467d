package fragments

import androidx.viewpager.widget.ViewPager
import com.eldenex.android.onboarding.OnboardingFragment

/**
 * The onboarding pager's page-change listener. The pages themselves react to being shown, so a
 * page change needs nothing beyond the pager's own handling.
 */
class OnboardingPageChangeListener(
    private val fragment: OnboardingFragment
) : ViewPager.SimpleOnPageChangeListener()
