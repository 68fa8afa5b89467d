package app.refill

import com.eldenex.core.signup.Session
import com.eldenex.logic.refill.RxReviewViewModel
import wx.g_2

/**
 * Writes the session id into slot 0 of pickupArgs; the array must already hold a slot there.
 */
class SessionIdConsumer<T>(private val viewModel: RxReviewViewModel) : g_2<T> {
    override fun accept(rx: T) {
        rx as Session
        viewModel.pickupArgs[0] = rx.sessionId
    }
}
