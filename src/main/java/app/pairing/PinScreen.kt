/*
 * Shows the PIN pairing flow for one session, choosing PIN entry, an error screen, a connecting
 * indicator or closing the activity from the view model's connection state. It locks portrait
 * orientation while shown and turns back presses into a cancel that disconnects the session.
 */
package app.pairing

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import connecting.ConnectingScreen
import connection.ConnectionState
import connectionerror.ConnectionErrorScreen
import pinpad.PinScreen
import session.Environment
import util.findActivity

@Composable
fun PinScreen(
    sessionId: String,
    environment: Environment
) {
    val context = LocalContext.current
    // Without a hosting activity nothing is drawn.
    val activity = context.findActivity() ?: return
    val viewModel: PinViewModel =
        viewModel(factory = PinViewModelFactory(sessionId, environment))
    // Force portrait while the screen is shown, restore the previous orientation on dispose.
    DisposableEffect(1) {
        val requestedOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        OrientationLock(activity, requestedOrientation)
    }
    // Cancel is sent before finish so an open session is asked to disconnect first.
    BackHandler {
        viewModel.handleAction(PinAction.CancelAction)
        activity.finish()
    }
    val pinStateView = viewModel.pinStateView

    val pinScreenState by pinStateView

    // Connection state alone picks the screen, and an Idle state carrying an error shows the error
    // screen instead of the keypad.
    when (val it = pinScreenState.connectionState) {
        is ConnectionState.Idle -> {
            if (it.error == null) {
                PinScreen(pinStateView, viewModel::handleAction)
            } else {
                ConnectionErrorScreen(it.error, viewModel::handleAction)

            }
        }
        is ConnectionState.Connecting -> {
            ConnectingScreen()
        }
        is ConnectionState.Disconnected -> {
            // A disconnected session ends the activity, and other states draw nothing.
            activity.finish()
        }
        else -> Unit
    }
}
