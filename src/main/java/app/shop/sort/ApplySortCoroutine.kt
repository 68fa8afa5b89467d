package app.shop.sort

import t1.e4_2
class ApplySortCoroutine(private val sheetState: e4_2) {
  /**
   * Suspends until sheetState.b() returns, so callers must run it inside a coroutine.
   */
  suspend operator fun invoke() {
    sheetState.b()
  }
}
