/*
 * Same wrapper pattern as PostPurchaseRewardsNavHost, but driven by a RewardsUiState.Rewards and
 * PrePurchaseRewardsNavigation. The bonus cash comes from the rewards state, so a null rewards
 * gives SignedOutScreen a null reward and an empty content slot.
 */
package app.rewards

import account.auth.Session2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.rewards.state.RewardsUiState

@Composable
fun PostPurchaseRewardsSheet(
    session: Session2?,
    rewards: RewardsUiState.Rewards? = null,
    showRewards: Boolean = false,
    navigation: PrePurchaseRewardsNavigation,
) {
    val bonusCash = rewards?.bonusCash
    // Built once without keys, so later navigation values do not reach this object.
    val callbacks = remember {
        RewardsNavigation(navigation.login, navigation.enrollInWellness, navigation.viewRewardInfo)
    }
    SignedOutScreen(
        session = session,
        reward = bonusCash,
        navigation = callbacks,
        content = {
            rewards?.let {
                // Receives showRewards along with the status-change and info callbacks read from
                // the current navigation.
                RewardsContent(
                    rewards,
                    showRewards,
                    navigation.onRewardStatusChanged,
                    navigation.viewRewardInfo
                )
            }
        }
    )
}
