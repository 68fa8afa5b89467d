/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package app.cart.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun CartSheetJob(sheetState: ModalBottomSheetState) { sheetState.hide() }
