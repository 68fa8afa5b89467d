/*
 * Builds a request that turns on automatic courtesy refill for the given session and returns the
 * service call's Observable, for use as an RxJava mapping step that receives a Session.
 */
package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.request.AutomatedRefillRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AutomatedRefillRequester(
        private val parent: AccountManager
)  : Function<Session, Observable<RAResponseWrapper<Any>>> {

    override fun apply(session: Session): Observable<RAResponseWrapper<Any>> {

        // A null session id makes this whole expression null, and the trailing !! then throws a
        // NullPointerException instead of returning a stream.
        return (if (session.sessionId != null) {

            parent.mobileServices.automaticCourtesyRefill(
                automatedRefillRequest = AutomatedRefillRequest().apply {
                    serviceToken = session.sessionId
                    customerAutomatedCourtesyRefillIndicator = true
                }
            )
        } else {
            null
        })!!
    }
}
