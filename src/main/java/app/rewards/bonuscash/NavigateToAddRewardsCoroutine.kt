/*
 * Collects the add-rewards flow for an authenticated user and mirrors each state onto the view
 * model's loading, auto-conversion and error-message fields.
 */
package app.rewards.bonuscash

import com.eldenex.logic.bonuscash.RewardsViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun RewardsViewModel.navigateToAddRewardsCoroutine(authEvent: String?) {
    // A null authEvent is passed on as the text "null"; collectLatest cancels handling of an older
    // state once a newer one arrives.
    rewardsStore.addRewardsForAuthenticatedUser(authEvent.toString()).collectLatest { state ->
        when (state) {
            is AddRewardsState.Idle -> {
                loading.value = false
                autoConversionEnabled.value = true
            }

            is AddRewardsState.Loading -> {
                loading.value = true
            }

            is AddRewardsState.ResultFailed -> {
                loading.value = false
                errorMessage.value = state.throwable.message
            }

            else -> Unit
        }
    }
}
