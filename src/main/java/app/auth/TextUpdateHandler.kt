/*
 * Callback that writes each string it receives into the given text state.
 */
package app.auth

import androidx.compose.runtime.MutableState

class TextUpdateHandler(
    val textState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String): Unit {
        textState.value = it
    }
}
