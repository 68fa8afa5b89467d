/*
 * Produces a fresh MutableState initialised to false every time it is invoked.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HiddenFlagFlowProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
