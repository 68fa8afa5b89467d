package app.account2

import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GetUserInfoBySession(private val accountManager: AccountManager) : Function<Session, Observable<*>> {
    override fun apply(session: Session): Observable<*> {
        // Throws a NullPointerException when the session has no id.
        val sessionId = session.sessionId
        return accountManager.mobileServices.getUserInfo(sessionId!!)
    }
}
