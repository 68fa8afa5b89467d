/*
 * Produces a fresh MutableState initialised to an empty string every time it is invoked.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringFlowProvider : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
