/*
 * Composables that read a ToastHostState's current toast and show it through showToast, clearing
 * the host's state first.
 */
package toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.flow.util.showToast

@Composable
fun Toast(toastItem: ToastItem?) {
    val context = LocalContext.current
    // Keyed on the item itself, so the effect restarts only when a different toast object arrives;
    // a null key does nothing.
    LaunchedEffect(toastItem) {
        toastItem?.apply {
            // Clearing sets the state back to null, so an identical message shown later arrives as
            // a new entry and shows again.
            clear()
            showToast(duration, context, message)
        }
    }
}

@Composable
fun ToastHost(hostState: ToastHostState = rememberToastHostState()) {
    val toast = hostState.currentToast
    Toast(
        toastItem = toast.value
    )
}

@Composable
fun rememberToastHostState(): ToastHostState {
    return remember {
        ToastHostState()
    }
}
