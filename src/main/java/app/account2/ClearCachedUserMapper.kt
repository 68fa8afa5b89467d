package app.account2

import com.eldenex.core.profile.Settings
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ClearCachedUserMapper(private val accountManager: AccountManager) : Function<RAResponseWrapper<*>, Observable<Settings>> {
    /**
     * Ignores the response and emits the user settings looked up with an empty key.
     */
    override fun apply(rx: RAResponseWrapper<*>): Observable<Settings> {
        return Observable.just(accountManager.sessionStorage.getUserSettings(""))
    }
}
