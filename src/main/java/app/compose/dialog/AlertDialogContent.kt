package app.compose.dialog

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog

/**
 * The error dialog while [visible] holds true: [ErrorDialogContent] in a dialog window that closes
 * through the same dismiss action as its button.
 */
@Composable
fun AlertDialogContent(
    visible: MutableState<Boolean>,
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
) {
    if (!visible.value) return
    Dialog(onDismissRequest = remember(visible, onDismiss) { DismissAction(visible, onDismiss) }) {
        Surface {
            ErrorDialogContent(title = title, message = subtitle, visible = visible, onDismiss = onDismiss)
        }
    }
}
