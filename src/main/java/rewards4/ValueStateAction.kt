package rewards4

import androidx.compose.runtime.MutableState

/**
 * Adapter that captures two state holders and forwards both
 * of their values as a single integer-pair action.
 */
class ValueStateAction(
    private val first: MutableState<Int>,
    private val second: MutableState<Int>,
    private val action: (Int, Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Values are read when invoked, not when constructed, so the action gets the current state
        // of both holders.
        action(first.value, second.value)
    }
}
