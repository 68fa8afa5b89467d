/*
 * Shows an error alert for a nullable throwable, using its message as the subtitle or a generic
 * string resource when that message is null.
 */
package app.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.eldenex.android.R

@Composable
fun ErrorDialog(throwable: Throwable?, onDismiss: () -> Unit = NoOpAction.NoOp) {
    // Starts false, so the first composition is hidden until the effect below runs, and the flag
    // survives recompositions.
    val visible = remember { mutableStateOf(false) }

    AlertDialogContent(
        visible = visible,
        title = stringResource(R.string.error),
        subtitle = throwable?.message ?: stringResource(R.string.error_subtitle),
        onDismiss = onDismiss
    )

    // The dialog is shown whenever there is an error to report.
    LaunchedEffect(throwable) { visible.value = throwable != null }
}
