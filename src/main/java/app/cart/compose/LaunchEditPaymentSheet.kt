/*
 * Callable that opens a bottom sheet by launching EditPaymentSheetJob in the given scope; invoke
 * returns before the sheet is shown.
 */
package app.cart.compose

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEditPaymentSheet(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { EditPaymentSheetJob(sheetState) }
    }
}
