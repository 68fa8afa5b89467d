/*
 * Suspends while collecting the add-rewards flow for a category. Each state is mapped to the view
 * model's loading state, completion flag or error state.
 */
package app.shop.offers

import app.rewards.bonuscash.AddRewardsState
import com.eldenex.logic.shop.ValreZoViewModel
import kotlinx.coroutines.flow.collectLatest

public suspend fun rewardsNavigationContinuation(
    viewModel: ValreZoViewModel,
    categoryId: String?
) {
    // collectLatest cancels handling of a state when a newer one arrives. A null category id is
    // passed as the text null.
    viewModel.loyaltyRepository.addRewardsForAuthenticatedUser(categoryId.toString()).collectLatest { state ->
        when (state) {
            is AddRewardsState.Loading -> viewModel.loadingState.value = true
            is AddRewardsState.Idle -> {
                viewModel.loadingState.value = false
                viewModel.loadingFlag.value = true
            };
            is AddRewardsState.ResultFailed -> {
                viewModel.loadingState.value = false
                viewModel.errorState.value = state.throwable
            }
            else -> { }
        }
    };
}
