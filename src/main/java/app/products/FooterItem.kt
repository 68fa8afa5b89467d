/*
 * Draws the list's final row: LoadingOrContent while a paging load is in progress or isLoading is
 * true, otherwise LoadMoreSection with the error state and a RetryAction over the same paging
 * items.
 */
package app.products

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.product.ProductListing
import app.ui.components.LoadingOrContent
import app.ui.empty.LoadMoreSection
public class FooterItem(
    public val loadingState: LoadState.Loading?,
    public val isLoading: Boolean,
    public val errorState: LoadState.Error?,
    public val pagingItems: LazyPagingItems<ProductListing>?
) {
    @Composable
    public operator fun invoke() {
        if (loadingState != null || isLoading) {
            LoadingOrContent()
        } else {
            LoadMoreSection(errorState, isLoading, RetryAction(pagingItems))
        }
    }
}
