package app.signup

import com.eldenex.core.signup.Session
import io.reactivex.functions.Consumer

/** Receives a session without further handling. */
class SessionConsumer(
    private val owner: SignInOrSignUpInApp
) : Consumer<Session> {

    /**
     * The session is ignored.
     */
    override fun accept(response: Session) {
    }
}
