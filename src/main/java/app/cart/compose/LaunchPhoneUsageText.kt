/*
 * Callable that runs PhoneUsageTextJob in the given scope: invoke returns at once, and setting the
 * text and showing the sheet stop if that scope is cancelled.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPhoneUsageText(
    private val scope: CoroutineScope,
    private val showText: MutableState<String>,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            PhoneUsageTextJob(showText, context, sheetState)
        }
    }
}
