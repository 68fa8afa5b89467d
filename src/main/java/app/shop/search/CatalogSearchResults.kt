/*
 * Shows the result count and a sort button between dividers, driven only by its parameters. The
 * count text uses productsSize, not the list, so it can show a total that differs from the
 * products passed in; products only decides whether the top divider appears.
 */
package app.shop.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import app.product.ShopProduct
import theme.AppTheme
import com.eldenex.android.R
/**
 * Stateless composable showing the search result count and a sort button.
 * Purely functional - all data passed as parameters.
 */
@Composable
fun CatalogSearchResults(
    products: List<ShopProduct>?,
    productsSize: Int,
    sortByOnClick: () -> Unit
) {
    Column {
        // Top divider (only when results exist)
        if (!products.isNullOrEmpty()) {
            // Skipped when products is null or empty, so an empty result shows only the count row
            // and the bottom divider.
            Divider(
                color = AppTheme.colors.divider,
                thickness = dimensionResource(R.dimen.dp_1)
            )
        }

        // Results count and sort button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Formatted with productsSize; with 0 the row still renders, so a search that found
            // nothing still shows its count and the sort button.
            Text(
                text = stringResource(R.string.search_results, productsSize),
                color = AppTheme.colors.text,
                fontSize = fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.SemiBold
            )

            // Sort button
            Button(
                onClick = { sortByOnClick() }
            ) {
                // The button keeps Material's default colors, while the count text uses AppTheme
                // colors.
                Text(
                    text = stringResource(R.string.sort_by)
                )
            }
        }

        // Bottom divider
        Divider(
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1)
        )
    }
}
