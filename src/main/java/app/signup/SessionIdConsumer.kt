package app.signup

import com.eldenex.core.signup.Session
import com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel
import wx.g_2

class SessionIdConsumer(private val viewModel: RAPharmacyFamilyRegistrationViewModel)
    : g_2<Session> {

    override fun accept(value: Session) {
        // store session id in the viewModel
        this.viewModel.errors.set(0, value.sessionId)
    }

}
