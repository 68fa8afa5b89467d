package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.request.TAddLinkAccountRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AddLinkAccountMapper(
    val username: String,
    val password: String,
    private val accountManager: AccountManager
) : Function<Session, Observable<*>> {
    override fun apply(session: Session): Observable<*> {

        // A missing session id is sent as an empty service token instead of failing.
        val sessionId = session.sessionId ?: ""
        val request = TAddLinkAccountRequest().apply {
            serviceToken = sessionId
            linkAccountUserName = username
            linkAccountPassword = password
        }

        return accountManager.mobileServices.addNewLinkAccounts(request)
    }
}
