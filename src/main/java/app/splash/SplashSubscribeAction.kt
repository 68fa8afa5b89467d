/*
 * Runs the account manager's signOut on the IO scheduler and delivers its outcome on the main
 * thread to RefreshSuccessHandler or, for errors, RefreshErrorHandler. Each invoke starts a new
 * sign-out.
 */
package app.splash

import com.eldenex.android.onboarding.splash.SplashViewModel

internal class SplashSubscribeAction(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.accountManager
            .signOut()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(RefreshSuccessHandler<Any>(viewModel), RefreshErrorHandler<Throwable>(viewModel))
    }
}
