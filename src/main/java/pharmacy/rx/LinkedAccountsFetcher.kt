package pharmacy.rx

import com.eldenex.core.signup.Session
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import wx.o_2

class LinkedAccountsFetcher(
    private val viewModel: RxLinkedAccountsViewModel,
    val accountId: Int
) : o_2 {

    /**
     * A null session id throws here, before any request is sent.
     */
    override fun apply(t: Any?): Any {
        val session = t as Session
        return viewModel.repositoryRx.deLinkAccount(accountId, session.sessionId!!).toObservable()
    }
}
