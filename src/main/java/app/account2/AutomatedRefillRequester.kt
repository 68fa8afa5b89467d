package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.request.AutomatedRefillRequest
import tx.n_2
import wx.o_2

class AutomatedRefillRequester(
        private val parent: AccountManager
)  : o_2<Session, n_2<ResponseWrapper<Any>>> {

    /**
     * Needs a session id; a null id throws NullPointerException from the !! rather than emitting
     * an empty result.
     */
    override fun apply(session: Session): n_2<ResponseWrapper<Any>> {

        return (if (session.sessionId != null) {

            parent.mobileServices.automaticCourtesyRefill(
                request = AutomatedRefillRequest().apply {
                    serviceToken = session.sessionId
                    customerAutomatedCourtesyRefillIndicator = true
                }
            )
        } else {
            null
        })!!
    }
}
