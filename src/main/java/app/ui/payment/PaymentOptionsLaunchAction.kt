/*
 * Hides a modal bottom sheet in the given scope, then calls onComplete at once, without waiting
 * for the hide to finish.
 */
package app.ui.payment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentOptionsLaunchAction(
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit,
    private val viewModel: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.hide()
        }
        onComplete()
    }
}
