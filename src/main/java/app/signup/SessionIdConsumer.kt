/*
 * A consumer that, for each Session it receives, calls the view model's errors.set with index 0
 * and the session id.
 */
package app.signup

import com.eldenex.core.signup.Session
import com.eldenex.logic.signup.RAPharmacyFamilyRegistrationViewModel
import io.reactivex.rxjava3.functions.Consumer

class SessionIdConsumer(private val viewModel: RAPharmacyFamilyRegistrationViewModel)
    : Consumer<Session> {

    override fun accept(value: Session) {
        // store session id in the viewModel
        this.viewModel.errors.set(0, value.sessionId)
    }

}
