/*
 * Retries failed paging loads when invoked; does nothing when pagingItems is null.
 */
package app.products

import androidx.paging.compose.LazyPagingItems
import app.product.ProductListing
internal class RetryAction(
    private val pagingItems: LazyPagingItems<ProductListing>?
) : Function0<Unit> {

    override fun invoke() {
        pagingItems?.retry()
    }
}
