/*
 * Draws a single product card: a clickable row with the product image first, followed by a column
 * with stock, price, name, eligibility and reward details. The image box overlays an add button
 * when the item is in stock, or an in-store badge otherwise. The details column repeats the stock
 * wording as text.
 */
package app.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes
import app.helpers.DimenLookup
import app.helpers.IconLabel
import androidx.compose.ui.res.stringResource
import app.product.ProductListing
import app.offers.ui.earnBonusText
import app.resources.DimenResolver
import theme.AppTheme
import app.ui.image.ProductImage
import app.ui.layout.Gap
import app.ui.pricerange.PriceRangeSection
import app.ui.text.TextDefaults
import com.eldenex.android.R

/**
 * Tapping anywhere on the row or on the image calls onSelect; only the overlay button calls
 * onAddToCart.
 */
@Composable
internal fun ProductItemCard(
    item: ProductListing,
    textColor: Color = AppTheme.colors.text,
    onSelect: () -> Unit = {},
    onAddToCart: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .clickable { onSelect() }
            .fillMaxWidth()
            .padding(
                horizontal = DimenResolver.dimen(R.dimen.dp_16),
                vertical = DimenResolver.dimen(R.dimen.dp_24)
            ),
    ) {
        // Product image with the add-to-cart button or the in-store badge in its corner
        Box(
            modifier = Modifier.size(DimenResolver.dimen(R.dimen.dp_150)),
            contentAlignment = Alignment.BottomEnd
        ) {
            ProductImage(
                Modifier
                    .fillMaxSize()
                    .padding(
                        end = DimenResolver.dimen(R.dimen.dp_12),
                        bottom = DimenResolver.dimen(R.dimen.dp_12)
                    )
                    .then(DimenLookup.withAlpha(Modifier, if (item.isInStock()) 1.0f else 0.5f)),
                item.smallImage.url,
                item.name,
                onClick = onSelect
            )
            // Stock is checked first, so an in-stock item that is also inStoreOnly shows the add
            // button and no badge. An item that is neither in stock nor inStoreOnly shows no
            // overlay at all.
            if (item.isInStock()) {
                PrimaryButton(
                    resource = PrimaryButtonRes(R.string.add, R.drawable.ic_plus_sign),
                    textStyle = TextDefaults.button(AppTheme.fontSizes.button),
                    onClick = onAddToCart
                )
            } else if (item.inStoreOnly) {
                IconLabel(
                    painterResource(R.drawable.ic_instore),
                    stringResource(R.string.in_store_only)
                )
            }
        }
        Gap(Modifier.width(DimenResolver.dimen(R.dimen.dp_12)))
        StockStatusRow(item, textColor)
    }
}

/**
 * Lays out the text column beside the image, limited to 90 percent of the width the row leaves for
 * it.
 */
@Composable
internal fun StockStatusRow(item: ProductListing, textColor: Color = AppTheme.colors.text) {
    Column(
        modifier = Modifier.fillMaxWidth(0.9f)
    ) {
        // Out-of-stock or in-store-only badge
        if (item.inStoreOnly || !item.isInStock()) {
            Text(
                text = stringResource(
                    if (item.inStoreOnly) R.string.in_store_only else R.string.out_of_stock
                ),
                style = TextStyle(
                    fontSize = AppTheme.fontSizes.badge,
                    color = AppTheme.colors.accent,
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = FontStyle.Italic
                )
            )
        }

        // Price range
        PriceRangeSection(item.specialPrice, item.priceRange, stacked = false)

        // Product name

        Text(
            text = item.name,
            color = textColor,
            style = TextDefaults.regular(fontSize = DimenLookup.textSize(R.dimen.dp_14)),
            fontWeight = FontWeight.Bold
        )

        // FSA/HSA badge
        if (item.fsaEligible) {
            // Uses text size 12, smaller than the 14 used for the name.
            Text(
                text = stringResource(R.string.fsa_hsa_eligible),
                color = textColor,
                style = TextDefaults.regular(fontSize = DimenLookup.textSize(R.dimen.dp_12))
            )
        }

        // Rewards
        if (item.rewardOffers.isNotEmpty()) {
            // Only the first reward offer is shown, however many the list holds; the isNotEmpty
            // check keeps the index access from throwing on an empty list.
            earnBonusText(offer = item.rewardOffers[0])
        }
    }
}
