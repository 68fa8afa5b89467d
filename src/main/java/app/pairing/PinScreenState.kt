/*
 * Entered PIN digits plus connection state, starting idle without error.
 */
package app.pairing

import connection.ConnectionState

data class PinScreenState(
    val pin: String = "",
    val connectionState: ConnectionState = ConnectionState.Idle(null)
)
