/*
 * InjectableFragment casts its component to this to inject an AutoConversionBottomSheet.
 */
package rewards2;

import com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet;

public interface RewardsFragmentInjector {
    void injectRewardsFragment(AutoConversionBottomSheet fragment);
}
