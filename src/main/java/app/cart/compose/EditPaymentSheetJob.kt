/*
 * Opens the given bottom sheet, suspending the caller until it is shown.
 */
package app.cart.compose

import androidx.compose.material.ModalBottomSheetState

suspend fun EditPaymentSheetJob(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
