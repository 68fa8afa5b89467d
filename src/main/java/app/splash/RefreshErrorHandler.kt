/*
 * Treats an HTTP 500 like success, clearing the account manager and starting sync, and posts any
 * other error to the view model's error.
 */
package app.splash

import com.eldenex.android.onboarding.splash.SplashViewModel
import retrofit2.HttpException

internal class RefreshErrorHandler<T : Any>(
    private val viewModel: SplashViewModel,
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        // Callers must pass a Throwable; any other t fails this cast with ClassCastException.
        val error = t as Throwable
        if (error is HttpException) {
            if (error.code() == 500) {
                val viewModel = this.viewModel
                viewModel.accountManager.clear()
                viewModel.syncManager.startSync()
            } else {
                viewModel.error.postValue(error)
            }
        } else {
            viewModel.error.postValue(error)
        }
    }
}
