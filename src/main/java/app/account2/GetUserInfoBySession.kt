package app.account2

import com.eldenex.core.signup.Session
import tx.Observable
import wx.Function

class GetUserInfoBySession(private val accountManager: AccountManager) : Function<Session, Observable<*>> {
    override fun apply(session: Session): Observable<*> {
        // Throws a NullPointerException when the session has no id.
        val sessionId = session.sessionId
        return accountManager.mobileServices.getUserInfo(sessionId!!)
    }
}
