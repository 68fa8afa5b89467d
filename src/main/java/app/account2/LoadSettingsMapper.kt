package app.account2

import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable
import io.reactivex.rxjava3.functions.Function

class LoadSettingsMapper(private val accountManager: AccountManager) : Function<Serializable, Observable<Session>> {
    /**
     * Ignores its input and always returns the stored user session.
     */
    override fun apply(it: Serializable): Observable<Session> {
        return accountManager.sessionStorage.getUserSession()
    }
}
