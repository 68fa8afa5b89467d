package app.productdetails2

import androidx.compose.runtime.MutableState
import app.forms.ReviewForm

/**
 * Callback that forwards the value of [state] to [onChange] when invoked.
 */
class StateValueInvoker(
    private val state: MutableState<ReviewForm>,
    private val onChange: (ReviewForm) -> Unit
) : () -> Unit {
    /**
     * Reads the state when invoked, not when built, so the latest form value is sent.
     */
    override fun invoke() {
        onChange(state.value)
    }
}
