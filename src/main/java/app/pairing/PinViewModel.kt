/*
 * Holds PIN screen state for one session and turns screen actions into state changes or
 * pairing-service calls. Digit and delete actions edit the PIN. Connect starts a PIN session with
 * a callback that writes disconnects and errors back into the same state, which the composable
 * reads through pinStateView.
 */
package app.pairing

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import connection.ConnectionState
import logging.Logger
import session.Environment
import session.PairingService
import session.SessionCallback
import session.SessionError
import session.SessionKind

class PinViewModel(
    private val sessionId: String,
    private val environment: Environment,
) : ViewModel() {

    val pinState = mutableStateOf(PinScreenState())
    /**
     * Read-only view of the same state object, so writes to pinState show up here.
     */
    val pinStateView: State<PinScreenState> = pinState

    private val sessionCallback = object : SessionCallback {
        override fun onDisconnected() {
            pinState.value = pinStateView.value.copy(connectionState = ConnectionState.Disconnected)
        }

        override fun onError(error: SessionError?) {
            pinState.value = pinStateView.value.copy(connectionState = ConnectionState.Idle(error))
        }
    }

    fun handleAction(action: PinAction) {
        val state = pinStateView.value
        val pin = state.pin
        when (action) {
            is PinAction.Number -> {
                // The PIN holds at most four digits.
                if (pin.length >= 4) return
                pinState.value = state.copy(pin = pin + action.number)
            }

            is PinAction.DeleteAction -> {
                if (pin.isBlank()) return
                pinState.value = state.copy(pin = pin.dropLast(1))
            }
            is PinAction.Connect -> {
                // Connect uses the number carried by the action, not the stored pin. The local
                // pinState below shadows the field, which is why the writes use this.pinState.
                val pin = action.number
                val pairingClient = PairingService.client
                val pinState = state
                // A blank session id becomes UNEXPECTED_ERROR without contacting the client.
                if (sessionId.isBlank()) {
                    this.pinState.value = pinState.copy(
                        connectionState = ConnectionState.Idle(SessionError.UNEXPECTED_ERROR)
                    )
                } else {
                    pairingClient?.connect(
                        environment,
                        sessionCallback,
                        SessionKind.PIN,
                        sessionId,
                        pin
                    )
                    // State moves to Connecting right after the connect call, and later
                    // disconnects or errors arrive through sessionCallback.
                    this.pinState.value = pinState.copy(
                        connectionState = ConnectionState.Connecting
                    )
                }
            }
            is PinAction.CancelAction -> {
                // Cancel only asks the session to disconnect and leaves the state unchanged.
                PairingService.client?.let { client ->
                    Logger.log("On Cancel Clicked. Disconnecting session.")
                    client.session.disconnect(true)
                }
            }

            is PinAction.ResetAction -> {
                // Reset clears both the PIN and any error.
                pinState.value = PinScreenState()
            }
        }
    }
}
