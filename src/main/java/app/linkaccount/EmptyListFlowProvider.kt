/*
 * Returns a new MutableState wrapping a fresh empty ArrayList on each call, exposed as a read-only
 * List.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyListFlowProvider : () -> MutableState<List<String>> {
    override fun invoke(): MutableState<List<String>> {
        return mutableStateOf(ArrayList())
    }
}
