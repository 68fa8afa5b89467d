/*
 * Creates an independent Compose MutableState with an empty string whenever it is invoked.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringFlowSource : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
