/*
 * Ignores the received value and, on each call, clears the account manager then starts sync, in
 * that order.
 */
package app.splash

import com.eldenex.android.onboarding.splash.SplashViewModel

internal class RefreshSuccessHandler<T : Any>(
    private val viewModel: SplashViewModel,
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        val viewModel = this.viewModel
        viewModel.accountManager.clear()
        viewModel.syncManager.startSync()
    }
}
