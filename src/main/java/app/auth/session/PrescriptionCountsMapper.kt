package app.auth.session

import com.eldenex.core.signup.Session
import com.eldenex.logic.home.MainFragmentViewModel
import wx.o_2

/**
 * Maps a session to its prescription count request; a null sessionId throws NullPointerException.
 */
class PrescriptionCountsMapper<T, R>(val viewModel: MainFragmentViewModel) : o_2<T, R> {
    override fun apply(session: T): R {
        return viewModel.services.getPrescriptionCounts((session as Session).sessionId!!) as R
    }
}
