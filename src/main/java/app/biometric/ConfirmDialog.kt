/*
 * Shows a confirmation dialog with fixed continue and close button labels while a caller-held flag
 * is true.
 */
package app.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.stepper.ConfirmationDialog
import com.eldenex.android.R

@Composable
fun ShowConfirmDialog(
    title: String,
    text: String,
    showDialog: MutableState<Boolean>,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // Nothing here resets showDialog, so closing the dialog depends on the callbacks setting it to
    // false.
    if (showDialog.value) {
        ConfirmationDialog(
            title = title,
            text = text,
            confirmButtonText = stringResource(R.string.continue_label),
            dismissButtonText = stringResource(R.string.close_label),
            onConfirm = onConfirmClick,
            onDismiss = onDismissClick
        )
    }
}
