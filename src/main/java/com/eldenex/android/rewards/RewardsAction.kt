package com.eldenex.android.rewards

/** The places the rewards tab's links lead to; RewardsFragment hands one to RewardsViewModel.actionNavTo. */
sealed class RewardsAction {
    object NavigateToReceiptHistory : RewardsAction()
    object NavigateToReceiveInfoDigitally : RewardsAction()
    object NavigateToPODHistory : RewardsAction()
    object NavigateToHowEarnRewards : RewardsAction()
    object NavigateToMoreAboutRACard : RewardsAction()
    data class NavigateToRewardsOffer(val hasOffer: Boolean, val rewardsPoints: Int) : RewardsAction()
    data class OnValreZoClicked(val navigateToBarcodeScan: Boolean, val rewardPoints: Int) : RewardsAction()
    data class NavigateToRewardsHistory(val rewardPoints: Int) : RewardsAction()
}
