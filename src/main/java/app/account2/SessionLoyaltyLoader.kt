package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.profile.TLoyaltyDetail
import tx.n_2
import wx.o_2

class SessionLoyaltyLoader(
        private val parent: AccountManager
): o_2<Session, n_2<ResponseWrapper<TLoyaltyDetail>>> {

    /**
     * Loads loyalty details only for a signed-in session; without a session id it emits nothing
     * instead of failing.
     */
    override fun apply(session: Session): n_2<ResponseWrapper<TLoyaltyDetail>> {
        return if (session.sessionId != null) {
            parent.mobileServices.loyaltyDetails(session.sessionId!!)
        } else {
            n_2.empty()
        }
    }
}
