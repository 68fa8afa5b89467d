package app.splash

import com.eldenex.android.onboarding.splash.SplashViewModel

internal class RefreshSuccessHandler<T>(
    private val viewModel: SplashViewModel,
) : wx.g_2<T> {
    /**
     * Clears the account and restarts sync whatever the emitted value is.
     */
    override fun accept(t: T) {
        val viewModel = this.viewModel
        viewModel.accountManager.clear()
        viewModel.syncManager.startSync()
    }
}
