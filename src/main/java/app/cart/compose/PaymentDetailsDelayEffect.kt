/*
 * Hides the given bottom sheet, suspending the caller until hide() returns.
 */
package app.cart.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun PaymentDetailsDelayEffect(
    service: ModalBottomSheetState,
) {
    service.hide()
}
