package app.shop.offers

import app.rewards.bonuscash.AddRewardsState
import com.eldenex.logic.shop.ValreZoViewModel

/**
 * Turns each add-rewards state into updates of the view model's loadingState, loadingFlag and
 * errorState.
 */
class SignInAuthEventCollector(
    val viewModel: ValreZoViewModel,
) {
    fun collect(event: AddRewardsState) : Unit {
        when (event) {
            is AddRewardsState.Loading -> viewModel.loadingState.value = true

            is AddRewardsState.Idle -> {
                viewModel.loadingState.value = false
                // The Idle state always sets loadingFlag.
                viewModel.loadingFlag.value = true
            }

            is AddRewardsState.LoginSuccess -> {
                viewModel.loadingState.value = false
                // After a login, loadingFlag is set only for wellness users; other users only stop
                // loading.
                if (event.isWellnessUser) {
                    viewModel.loadingFlag.value = true
                }
            }

            is AddRewardsState.ResultFailed -> {
                viewModel.loadingState.value = false
                viewModel.errorState.value = event.throwable
            }
        }
    }
}
