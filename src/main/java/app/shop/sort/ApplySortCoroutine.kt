/*
 * Suspending callable that hides the given bottom sheet, so it must run within a coroutine.
 */
package app.shop.sort

import androidx.compose.material.ModalBottomSheetState
class ApplySortCoroutine(private val sheetState: ModalBottomSheetState) {
  suspend operator fun invoke() {
    sheetState.hide()
  }
}
