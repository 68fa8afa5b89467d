package app.cart.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends only until the sheet has been hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun PaymentDetailsDelayEffect(
    service: ModalBottomSheetState,
) {
    service.hide()
}
