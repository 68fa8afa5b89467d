package app.compose.dialog

import androidx.compose.runtime.MutableState

/** Hides the dialog, then tells the caller it was dismissed. */
class DismissAction(
    private val visible: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        onDismiss()
    }
}
