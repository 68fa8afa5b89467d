package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.RxTransferReviewViewModel
import wx.g_2

internal class TransferSessionConsumer(private val transferViewModel: RxTransferReviewViewModel) : g_2<Session> {
    override fun accept(session: Session) {
        // Slot 0 of dateBuffer holds the session id; this overwrites any earlier value.
        transferViewModel.dateBuffer[0] = session.sessionId
    }
}
