/*
 * Clears flagState and, only if it was true before, sets resultState to true. This action never
 * resets resultState to false.
 */
package app.dropdown

import androidx.compose.runtime.MutableState

class ToggleStateResetAction(
    val flagState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val expanded = flagState.value
        if (expanded) {
            resultState.value = true
        }
        flagState.value = false
    }
}
