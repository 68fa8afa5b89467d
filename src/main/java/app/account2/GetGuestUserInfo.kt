package app.account2

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GetGuestUserInfo(private val accountManager: AccountManager) : Function<Any, Observable<RAResponseWrapper<TProfile>>> {
    override fun apply(it: Any): Observable<RAResponseWrapper<TProfile>> {
        // Falls back to an empty id when no guest session id is stored.
        val sessionId = accountManager.sessionStorage.prefs.getString("guest_session_id", "")!!
        return accountManager.mobileServices.getUserInfo(sessionId)!!
    }
}
