/*
 * A no-argument callback that sets the held flag to true on every call.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val flag: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        Invoke()
    }

    private fun Invoke() {
        flag.value = true
    }
}
