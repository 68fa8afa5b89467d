package payment;

import com.eldenex.android.rewards.RewardsFragment;

/**
 * The fragment component's injector for the rewards tab's RewardsFragment.
 */
public interface PaymentInjector {
    void injectAndroidRewardsFragment(RewardsFragment fragment);
}
