/*
 * Builds the shop home screen in Compose. A search header sits on top. Below it is either a titled
 * grid of paged products or, when the refresh load fails with certain API errors, a retry screen.
 * ShopHomeScreen collects the view model's product pages and picks which body to show from the
 * paging load state. The header and content composables hold no state of their own and only
 * forward taps to the callbacks they receive.
 */
package app.productdetails2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.apierror.ErrorCategory
import app.categories.CategoryGrid
import app.product.ShopProduct
import components.AppTextField
import theme.appColors
import app.typography.appTextStyle
import app.ui.empty.RetryErrorScreen
import com.eldenex.android.R
import app.apierror.ApiException
import com.eldenex.feature.shop.app.viewmodel.ShopHomeViewModel
import app.helpers.fontSizeResource
import app.apierror.ApiErrorType
/**
 * Lays out the title and the product grid. The leading spacer is emitted outside the Column, so it
 * lands in the caller's layout directly above this block.
 */
@Composable
fun ShopHomeContent(
    items: LazyPagingItems<ShopProduct>,
    onItemClick: (ShopProduct) -> Unit,
) {
    Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
    Column {
        Text(
            text = stringResource(R.string.shop_home_title),
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_20)),
            fontWeight = FontWeight.SemiBold,
            style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
        // Each product tapped in the grid is passed unchanged to onItemClick.
        CategoryGrid(items) { onItemClick(it) }
    }
}

/**
 * Shows a search bar row followed by a divider. The field never takes input and only acts as a
 * button that runs onSearchClick.
 */
@Composable
fun ShopSearchHeader(onSearchClick: () -> Unit = EmptyAction) {
    Column {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_4),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Read-only field that only forwards clicks to the search action
            AppTextField(
                "",
                NoopStringAction,
                Modifier
                    .height(dimensionResource(R.dimen.dp_48))
                    .fillMaxWidth()
                    .clickable { onSearchClick() },
                stringResource(R.string.search_all_products),
                true,
                1,
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                enabled = false, // leaves the tap to the clickable: an enabled field takes it to focus itself
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = appColors().divider,
                    placeholderColor = appColors().placeholder,
                    disabledPlaceholderColor = appColors().placeholder,
                ),
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
        Divider(color = appColors().divider, thickness = dimensionResource(R.dimen.dp_1))
    }
}

@Composable
fun ShopHomeScreen(
    model: ShopHomeViewModel = hiltViewModel(),
    onItemClick: (ShopProduct) -> Unit = NoopItemAction,
    onSearchClick: () -> Unit = EmptyCallback,
) {
    // Collected inside composition, this paging list supplies the loadState that drives the branch
    // below and the retry used after a failure.
    val items = model.products.collectAsLazyPagingItems()
    // The background column is itself clickable with an action that does nothing, so taps on empty
    // space are handled here.
    Column(
        modifier = Modifier
            .background(appColors().background, RectangleShape)
            .clickable(onClick = EmptyClick),
    ) {
        ShopSearchHeader(onSearchClick)
        if (items.loadState.refresh is LoadState.Error) {
            // The refresh error must be an ApiException, because any other throwable makes this
            // cast throw.
            val error = (items.loadState.refresh as LoadState.Error).error as ApiException
            // For categories other than UNKNOWN and UNHANDLED, the body stays empty and only the
            // search header is visible.
            val errorType = error.type
            // Only unknown or unhandled errors show the retry screen
            if (errorType == ErrorCategory.UNKNOWN || errorType == ErrorCategory.UNHANDLED) {
                // Retry re-runs the failed load. Once it succeeds, loadState.refresh is no longer
                // Error and the content branch is shown instead.
                RetryErrorScreen { items.retry() }
            }
        } else {
            // Shown both while loading and after success, not only once items exist.
            ShopHomeContent(items, onItemClick)
        }
    }
}
