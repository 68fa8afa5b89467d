/*
 * InjectableRewardsFragment casts its component to this to inject a RewardsFragment.
 */
package rewards2;

import com.eldenex.feature.rewards.fragment.RewardsFragment;

public interface RewardsFragmentEntryPoint {
    void injectRewardsEntry(RewardsFragment fragment);
}
