package app.account2

import com.eldenex.entity.rx.TProfile
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GetUserInfoBySession(private val accountManager: AccountManager) : Function<Session, Observable<RAResponseWrapper<TProfile>>> {
    override fun apply(session: Session): Observable<RAResponseWrapper<TProfile>> {
        // Throws a NullPointerException when the session has no id.
        val sessionId = session.sessionId
        return accountManager.mobileServices.getUserInfo(sessionId!!)
    }
}
