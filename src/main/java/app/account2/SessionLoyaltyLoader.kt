/*
 * Starts the loyalty-detail request for a session. When there is no session id it returns an empty
 * stream, so nothing downstream receives an item.
 */
package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.profile.TLoyaltyDetail
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SessionLoyaltyLoader(
        private val parent: AccountManager
): Function<Session, Observable<RAResponseWrapper<TLoyaltyDetail>>> {

    override fun apply(session: Session): Observable<RAResponseWrapper<TLoyaltyDetail>> {
        return if (session.sessionId != null) {
            parent.mobileServices.loyaltyDetails(session.sessionId!!)
        } else {
            Observable.empty()
        }
    }
}
