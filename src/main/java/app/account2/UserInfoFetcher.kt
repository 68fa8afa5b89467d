package app.account2

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import tx.n_2
import wx.o_2

class UserInfoFetcher(
        private val parent: AccountManager
) : o_2<Session, n_2<RAResponseWrapper<TProfile>>> {

    /**
     * A null session id throws NullPointerException through the !! instead of completing empty.
     */
    override fun apply(session: Session): n_2<RAResponseWrapper<TProfile>> {
        return when (session.sessionId) {
            null -> null
            else -> parent.mobileServices.getUserInfo(
                sessionId = session.sessionId!!
            )
        }!!
    }
}
