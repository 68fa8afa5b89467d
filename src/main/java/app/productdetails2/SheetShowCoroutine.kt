package app.productdetails2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/** Coroutine that simply displays the sheet. */
@OptIn(ExperimentalMaterialApi::class)
class SheetShowCoroutine(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Opens the modal sheet.
     */
    suspend fun run() {
        // Suspends until the show animation ends; must run in a coroutine, here the screen's
        // composition scope.
        sheetState.show()
    }
}
