/*
 * Component entry point ConnectRewardsHiltFragment uses to inject a ConnectRewardsFragment.
 */
package app.auth.sheets;

import com.eldenex.feature.authentication.fragment.ConnectRewardsFragment;

public interface ConnectRewardsFragmentEntryPoint {
    void inject(ConnectRewardsFragment connectRewardsFragment);
}
