package app.account2

import java.io.Serializable
import io.reactivex.rxjava3.functions.Function

class LoadSettingsMapper(private val accountManager: AccountManager) : Function<Serializable, Any> {
    /**
     * Ignores its input and always returns the stored user session.
     */
    override fun apply(it: Serializable): Any {
        return accountManager.sessionStorage.userSession
    }
}
