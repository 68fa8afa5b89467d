package app.stepper

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Alert dialog asking the user to confirm: title, the text when there is one, a confirm button
 * and, when dismissButtonText is given, a dismiss button. Shown while visible is true; a tap
 * outside or on the dismiss button calls onDismiss, which is left to close it.
 */
object ConfirmationDialog {
    @Composable
    operator fun invoke(
        title: String,
        text: String,
        confirmButtonText: String? = null,
        dismissButtonText: String? = null,
        onConfirm: () -> Unit = {},
        onDismiss: () -> Unit = {},
        visible: Boolean = true,
    ) {
        if (!visible) {
            return
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(text = title) },
            text = if (text.isEmpty()) null else ({ Text(text = text) }),
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(text = confirmButtonText ?: stringResource(android.R.string.ok))
                }
            },
            dismissButton = dismissButtonText?.let { label ->
                {
                    TextButton(onClick = onDismiss) { Text(text = label) }
                }
            },
        )
    }
}
