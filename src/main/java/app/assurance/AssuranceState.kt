/*
 * Models a connection as connecting, connected or disconnected, where a disconnect may carry no
 * error.
 */
package app.assurance

import app.errors.AssuranceError

internal sealed class AssuranceState {
    object Connecting : AssuranceState()

    object Connected : AssuranceState()

    data class Disconnected(val error: AssuranceError?) : AssuranceState()
}
