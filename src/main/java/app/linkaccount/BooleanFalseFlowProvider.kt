/*
 * Returns a new Compose MutableState holding false on every call, so callers never share one
 * state.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BooleanFalseFlowProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
