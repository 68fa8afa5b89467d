/*
 * Sets the push screen's loading flag from the emitted session and the account manager's stored
 * user data.
 */
package app.settings.coroutines

import com.eldenex.core.signup.Session
import com.eldenex.logic.more.PushNotificationsViewModel
import io.reactivex.rxjava3.functions.Consumer

class PushSessionConsumer(private val viewModel: PushNotificationsViewModel) :
    Consumer<Session> {

    override fun accept(value: Session) {
        // The flag is true only when the session id is non-empty and the user name, profile user
        // id and login credential are all non-null; an empty id gives false.
        viewModel.loading.value =
            (value?.sessionId?.isNotEmpty() == true) &&
                    viewModel.accountManager.getUser().userName != null &&
                    viewModel.accountManager.sessionStorage.tProfile.userID != null &&
                    viewModel.accountManager.sessionStorage.loginCred != null
    }
}
