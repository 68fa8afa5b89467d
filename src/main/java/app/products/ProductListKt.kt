/*
 * Builds the product list. It collects the paging flow into LazyPagingItems, picks out the first
 * loading state and the first error state, and lays out a centered LazyColumn with one row per
 * item followed by a footer. Rows go through ProductItemRenderer, which uses the seenKeys map
 * created for each content pass, and the footer goes through FooterItem.
 */
package app.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.product.ProductListing
import app.resources.DimenResolver
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import com.eldenex.android.R

@Composable
public fun ProductList(
    source: Flow<PagingData<ProductListing>>? = null, isLoading: Boolean = false,
    textColor: Color = AppTheme.colors.text, dividerColor: Color = AppTheme.colors.divider,
    onSelect: (String) -> Unit, onAddToCart: (ProductListing) -> Unit
) {
    // With a null source, pagingItems and states stay null, no item rows are added, and only the
    // footer row is shown.
    val pagingItems = source?.collectAsLazyPagingItems()
    val states = pagingItems?.loadState
    // States are checked in the order prepend, append, refresh, so an append load wins over a
    // refresh load; filterIsInstance drops null states.
    val loading = listOf(states?.prepend, states?.append, states?.refresh)
        .filterIsInstance<LoadState.Loading>().firstOrNull()
    val error = listOf(states?.prepend, states?.append, states?.refresh)
        .filterIsInstance<LoadState.Error>().firstOrNull()
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = DimenResolver.dimen(R.dimen.dp_4),
            vertical = DimenResolver.dimen(R.dimen.dp_8)
        ),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            val seenKeys = HashMap<String, Int>()
            if (pagingItems != null) {
                val count = pagingItems.itemCount
                val renderer = ProductItemRenderer(
                    pagingItems,
                    seenKeys,
                    textColor,
                    dividerColor,
                    onSelect,
                    onAddToCart
                )
                // A null key leaves rows keyed by their position.
                items(count = count, key = null) { index -> renderer(index) }
            }
            val footer = FooterItem(loading, isLoading, error, pagingItems)
            item { footer() }
        })
}
