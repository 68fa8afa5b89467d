/*
 * Shows a non-dismissible alert for a Throwable, titled with the error string, and keeps the
 * returned dialog in the fragment's errorDialog. DismissProgressDialog for the same fragment is
 * handed to showDialog along with the message state.
 */
package app.fragments.support

import app.core.MessageState
import app.dialog.DialogUtils
import app.network.ApiException
import app.ui.dialogs.showDialog
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment
import com.eldenex.core.networking.environment.eldenex.LegacyHttpException

class ErrorDialogShower(val fragment: MainFragment) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) = with(fragment) {
        // When no main activity is found, run is skipped and errorDialog is set to null.
        fragment.errorDialog = DialogUtils.getMainActivity(this)?.run {
            val message = when {
                // An ApiException whose cause is a LegacyHttpException shows that cause's
                // errorMessage; any other error shows its own message, which may be null.
                error is ApiException && error.cause is LegacyHttpException ->
                    (error.cause as LegacyHttpException).errorMessage
                else -> error.message
            }
            val state = MessageState(MessageState.MessageType.ALERT).apply {
                dismissible = false
                this.message = message
                titleRes = R.string.error
            }
            showDialog(this, state, DismissProgressDialog(fragment))
        }
    }
}
