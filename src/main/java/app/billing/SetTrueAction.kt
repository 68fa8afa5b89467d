/*
 * A function object that sets the given boolean state to true on each call.
 */
package app.billing

import androidx.compose.runtime.MutableState

class SetTrueAction(val state: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
