/*
 * Gives a no-argument callback that, on each call, launches a coroutine in scope to open the
 * stored sheet through PaymentDetailsSaveEffect, while invoke itself returns at once.
 */
package app.cart.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class PaymentDetailsSaveLauncher(
    private val service: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            PaymentDetailsSaveEffect(repository = service)
        }
    }
}
