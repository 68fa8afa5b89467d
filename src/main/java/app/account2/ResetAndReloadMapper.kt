package app.account2

import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import com.eldenex.entity.rx.TProfile
import io.reactivex.rxjava3.functions.Function

class ResetAndReloadMapper(private val accountManager: AccountManager) : Function<TProfile, Observable<Session>> {
    override fun apply(profile: TProfile): Observable<Session> {
        // Clears the renewing flag and syncs push notifications before returning the stored
        // session.
        accountManager.isRenewing = false
        accountManager.syncPushNotification(true,true)
        return accountManager.sessionStorage.getUserSession()
    }
}
