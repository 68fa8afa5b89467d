/*
 * Maps a session to the de-link request for the account id given at construction, and returns that
 * request as an Observable for chaining.
 */
package pharmacy.rx

import com.eldenex.core.signup.Session
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import com.eldenex.entity.response.RAResponseWrapper

class LinkedAccountsFetcher(
    private val viewModel: RxLinkedAccountsViewModel,
    val accountId: Int
) : Function<Any, Observable<RAResponseWrapper<Any>>> {

    override fun apply(t: Any): Observable<RAResponseWrapper<Any>> {
        val session = t as Session
        // A session without a sessionId makes this assertion throw before any request is made.
        return viewModel.repositoryRx.deLinkAccount(accountId, session.sessionId!!).toObservable()
    }
}
