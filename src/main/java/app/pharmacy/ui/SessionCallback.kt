/*
 * Handles a session from an Rx stream. If the session has an id, the pharmacy view model shows the
 * connect-pharmacy flow for it; if not, a short toast with the session-expiry error appears.
 */
package app.pharmacy.ui

import android.widget.Toast
import com.eldenex.android.R
import com.eldenex.android.pharmacy.PharmacyFragment
import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.functions.Consumer

class SessionCallback(private val fragment: PharmacyFragment) : Consumer<Session> {
    override fun accept(session: Session) {
        session.sessionId?.let {
            fragment.viewModel.showConnectPharmacy(it)
        } ?: Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_msg_session_expiry), Toast.LENGTH_SHORT).show()
    }
}
