package app.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.interop.InteropUtils
import app.stepper.ConfirmationDialog
import com.eldenex.android.R

/**
 * Renders only while showDialog is true. Neither callback clears showDialog, so callers must set
 * it false to close the dialog.
 */
@Composable
fun ShowConfirmDialog(
    title: String,
    text: String,
    showDialog: MutableState<Boolean>,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    if (showDialog.value) {
        ConfirmationDialog(
            title = title,
            description = text,
            confirmLabel = InteropUtils.getStringResource(R.string.continue_label),
            dismissLabel = InteropUtils.getStringResource(R.string.close_label),
            onConfirmClick = onConfirmClick,
            onDismissClick = onDismissClick
        )
    }
}
