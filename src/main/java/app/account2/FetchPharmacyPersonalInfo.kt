package app.account2

import app.account4.PharmacyPersonalInfo
import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a session into its pharmacy personal info request. A session with no id yields an empty
 * stream, so downstream steps never run.
 */
class FetchPharmacyPersonalInfo(private val accountManager: AccountManager) : Function<Session, Observable<RAResponseWrapper<PharmacyPersonalInfo>>> {
    override fun apply(session: Session): Observable<RAResponseWrapper<PharmacyPersonalInfo>> {
        return if (session.sessionId != null) {
            accountManager.mobileServices.getPharmacyPersonalInfo(session.sessionId!!)
        } else Observable.empty()
    }
}
