/*
 * Sets focusState to false whenever the reported state is focused. Otherwise nothing changes.
 */
package app.verification.ui

import q2.f0_2
import y1.q1_2

class FocusLostResetLambda(
    private val focusState: q1_2<Boolean>
) : (f0_2) -> Unit {
    override fun invoke(state: f0_2) {
        if (state.isFocused) {
            focusState.value = false
        }
    }
}
