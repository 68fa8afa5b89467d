/*
 * A zero-argument function object. When invoked, it builds a descending ProductSort labelled with
 * the localized name_desc string, then passes it to applySortAndDismiss with the callback, scope
 * and sheet state.
 */
package app.shop.sort

import android.content.Context
import app.product.ProductSort
import app.product.SortOrder
import com.eldenex.android.R
import kotlinx.coroutines.CoroutineScope
import t1.e4_2
class ApplySortAction(
  val context: Context,
  val onSelected: (ProductSort) -> Unit,
  val scope: CoroutineScope,
  val sheetState: e4_2
) : () -> Unit {
  override fun invoke() {
    val sortOption = ProductSort(
        order = SortOrder.DESC,
        displayName = context.getString(R.string.name_desc)
    )
    applySortAndDismiss(onSelected, scope, sheetState, sortOption)
  }
}
