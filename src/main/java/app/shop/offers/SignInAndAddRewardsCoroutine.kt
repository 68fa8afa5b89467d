/*
 * Starts the add-rewards sign-in flow and passes each emitted state to SignInAuthEventCollector,
 * which updates the view model.
 */
package app.shop.offers

import account.auth.AuthIntent
import app.rewards.bonuscash.addRewardsResult
import com.eldenex.logic.shop.ValreZoViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun signInAndAddRewardsScreen(viewModel: ValreZoViewModel) {
    val flow = viewModel.loyaltyRepository.addRewardsResult(AuthIntent.SHOW_SIGN_IN_OPTIONS)
    flow.collectLatest(SignInAuthEventCollector(viewModel)::collect)
}
