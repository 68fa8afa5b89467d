package app.cart.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends for as long as show() on the given sheet state does.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun PaymentDetailsSaveEffect(
    repository: ModalBottomSheetState,
) {
    repository.show()
}
