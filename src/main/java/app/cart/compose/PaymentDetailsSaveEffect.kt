/*
 * Opens the given bottom sheet, suspending the caller until show() returns.
 */
package app.cart.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun PaymentDetailsSaveEffect(
    repository: ModalBottomSheetState,
) {
    repository.show()
}
