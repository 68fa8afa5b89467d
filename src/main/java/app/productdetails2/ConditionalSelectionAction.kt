package app.productdetails2

import androidx.compose.runtime.MutableState
import app.forms.ReviewForm
/**
 * Invokes [onConfirm] only when the value of [sheetState] is complete.
 */
class ConditionalSelectionAction(
    private val sheetState: MutableState<ReviewForm>,
    private val onConfirm: (ReviewForm) -> Unit
) : () -> Unit {
    override fun invoke() {
        // An incomplete form makes the action a no-op; onConfirm is never called with partial
        // input.
        if (sheetState.value.isValid()) {
            onConfirm(sheetState.value)
        }
    }
}
