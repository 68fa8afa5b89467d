/*
 * Suspends the caller until the given bottom sheet has finished hiding.
 */
package app.cart.compose

import androidx.compose.material.ModalBottomSheetState

suspend fun CartContentSheetJob(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
