/*
 * Collects the add-rewards result for an auth intent and mirrors each state onto the view model's
 * loading, auto-conversion and error-message fields.
 */
package app.rewards.bonuscash

import account.auth.AuthIntent
import com.eldenex.logic.bonuscash.RewardsViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun RewardsViewModel.showLoginCoroutine(authEvent: AuthIntent) {
    rewardsStore.addRewardsResult(authEvent).collectLatest {
        when (it) {

            is AddRewardsState.Loading -> {
                loading.value = true
            }

            is AddRewardsState.LoginSuccess, AddRewardsState.Idle -> {
                // Idle is matched by equality rather than by type, and shares this branch with
                // LoginSuccess.
                loading.value = false
                autoConversionEnabled.value = true
            }

            is AddRewardsState.ResultFailed -> {
                loading.value = false
                errorMessage.value = it.throwable.message
            }
        }
    }
}
