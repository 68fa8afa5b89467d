/*
 * Hides the given bottom sheet, suspending until it reaches the hidden state.
 */
package app.cart.compose

import androidx.compose.material.ModalBottomSheetState

suspend fun CartSheetEffectJob(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
