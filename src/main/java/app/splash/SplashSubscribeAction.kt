package app.splash

import com.eldenex.android.onboarding.splash.SplashViewModel

internal class SplashSubscribeAction(private val viewModel: SplashViewModel) : () -> Unit {
    /**
     * Signs out on a background scheduler, then handles the result on the main scheduler.
     */
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.accountManager
            .signOut()
            .subscribeOn(ty.a_2.b)
            .observeOn(sx.b_2.a())
            .subscribe(RefreshSuccessHandler(viewModel), RefreshErrorHandler(viewModel))
    }
}
