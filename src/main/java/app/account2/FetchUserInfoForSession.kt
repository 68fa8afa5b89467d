package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FetchUserInfoForSession(private val accountManager: AccountManager) : Function<Session, Observable<RAResponseWrapper<TProfile>>> {
    override fun apply(session: Session): Observable<RAResponseWrapper<TProfile>> {
        val sessionId = session.sessionId
        // A null session id leaves userInfo null, and the forced unwrap below then throws a
        // NullPointerException.
        val userInfo = if (sessionId != null) {
            accountManager.mobileServices.getUserInfo(sessionId)
        } else null
        return userInfo!!
    }
}
