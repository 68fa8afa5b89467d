/*
 * Shows a progress dialog, then fetches linked accounts. An elevated session is requested on the
 * io scheduler and turned into an observable. That observable is passed to the fetcher along with
 * the current retry count. Results are delivered on the main thread to either the success handler,
 * which receives the retry limit, or the error handler. If getElevatedSession returns null, the
 * chain stops and neither handler runs.
 */
package app.pharmacy.ui

import com.eldenex.android.pharmacy.RxLinkedAccountsFragment
import pharmacy.rx.DeLinkErrorHandler
import pharmacy.rx.LinkSuccessHandler
import pharmacy.rx.LinkedAccountsFetcher
import pharmacy.rx.SessionToObservable

class RxLinkedAccountsLoadLambda(
    val fragment: RxLinkedAccountsFragment,
    val retryCount: Int,
    val maxRetries: Int,
) : Function0<Unit> {
    override fun invoke() {
        fragment.showProgressDialog()
        val vm = fragment.viewModel
        vm.accountManager
            .getElevatedSession()
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.flatMap(SessionToObservable)
            ?.flatMap(
                LinkedAccountsFetcher(vm, retryCount)
            )
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                LinkSuccessHandler(vm, maxRetries),
                DeLinkErrorHandler(vm)
            )
    }
}
