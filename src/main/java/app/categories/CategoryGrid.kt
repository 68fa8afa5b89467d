/*
 * Renders a paged list of shop products as a two-column grid, with each cell a CategoryItem that
 * passes clicks to onClick. While a load runs and no items exist yet, it shows a loading
 * placeholder instead.
 */
package app.categories

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.category.CategoryItem
import app.product.ShopProduct
import app.ui.components.LoadingOrContent
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
@Composable
fun CategoryGrid(
    categories: LazyPagingItems<ShopProduct>,
    onClick: (ShopProduct) -> Unit,
) {
    // Shows the loading indicator only while any load is running and nothing is loaded yet
    val loadState = categories.loadState
    val isLoading = loadState.refresh is LoadState.Loading || loadState.prepend is LoadState.Loading || loadState.append is LoadState.Loading
    // For example, a refresh in flight with zero items shows the indicator, while an append in
    // flight with 20 items keeps the grid visible.
    if (isLoading && categories.itemCount < 1) {
        LoadingOrContent()
        return
    }

    LazyVerticalGrid(
        GridCells.Fixed(2),
        modifier =
            Modifier
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_16),
                ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        items(categories.itemCount) {
            // Reading an item through the paging items also lets the pager load more pages as the
            // user scrolls; !! throws if the item at that index is null.
            CategoryItem(categories[it]!!, onClick = onClick)
        }
    }
}
