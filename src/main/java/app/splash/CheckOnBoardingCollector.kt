/*
 * Writes each boolean it receives into the view model's state flow first, then runs onSeen only
 * when the value is true.
 */
package app.splash

import com.eldenex.android.onboarding.splash.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CheckOnBoardingCollector(
    private val viewModel: SplashViewModel,
    private val onSeen: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.stateFlow.update { value }
        if (value) {
            onSeen.invoke()
        }
    }
}
