/*
 * Requests the user's profile info, using the session id as the service token.
 */
package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UserInfoFetcher(
        private val parent: AccountManager
) : Function<Session, Observable<RAResponseWrapper<TProfile>>> {

    override fun apply(session: Session): Observable<RAResponseWrapper<TProfile>> {
        // A null session id yields null, and the trailing !! throws a NullPointerException rather
        // than returning an empty stream.
        return when (session.sessionId) {
            null -> null
            else -> parent.mobileServices.getUserInfo(
                serviceToken = session.sessionId!!
            )
        }!!
    }
}
