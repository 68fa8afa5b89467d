/*
 * Renders one cart line in Compose: a product card with image, name, eligibility, variant, price
 * and pickup options, a row of remove, save-for-later and quantity controls, and an overlay that
 * covers the line while it is loading or removed. CartItemRow takes its data from a ProductState
 * and wires every callback from ProductActions into the controls, so the composables hold almost
 * no state of their own. The price is worked out in PriceRow from the cart item's totals. The only
 * local state is the substitution checkbox.
 */
package cart.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import image.RemoteImage
import app.cart2.CartItem
import app.cart2.FulfillmentType
import app.cart2.CartItemPrice
import model.ProductVariant
import pricing.BonusCashReward
import pricing.PriceLimit
import app.pricing.showSpecialPrice
import app.pricing.showOriginalPrice
import app.pricing.showPrice
import app.stepper.CounterStepper
import app.helpers.fontSizeResource
import app.typography.textStyle
import theme.AppTheme

/**
 * Top-level entry for a cart line; the state is read once per recomposition and passed down, while
 * user actions go straight to the matching ProductActions lambdas without being handled here.
 */
@Composable
fun CartItemRow(
    state: ProductState,
    color: Color = AppTheme.colors.primaryText,
    actions: ProductActions = ProductActions(),
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The overlay wraps the whole column, so loading or a pending delete blocks the card and
        // the quantity controls together; state.isDeleting is what drives the removed message and
        // undo button.
        RemovedItemOverlay(
            color = color,
            isLoading = state.isLoading,
            isRemoved = state.isDeleting,
            onUndo = actions.onCancelDeleteClicked,
        ) {
            // Bottom padding is zero, so the quantity row's own height sets the space below the
            // line.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    top = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16),
                    bottom = dimensionResource(id = R.dimen.dp_0),
                ),
            ) {
                ItemCard(
                    item = state.item,
                    color = color,
                    method = state.deliveryMethod,
                    variants = state.variants,
                )
                QuantityControl(
                    quantity = state.item.quantity,
                    color = color,
                    canSaveForLater = state.saveForLaterEnabled,
                    onRemove = actions.onDeleteClicked,
                    onSaveForLater = actions.onSaveForLaterClicked,
                    onQuantityChange = actions.onQuantityChanged,
                )
            }
        }
    }
}

/**
 * Draws [content] and, while the item is loading or has been removed, covers it with a translucent
 * surface that swallows clicks.
 *
 * The surface shows a progress indicator while [isLoading] is set and, once [isRemoved] is set, the
 * "item removed" message with a button that calls [onUndo].
 */
@Composable
fun BoxScope.RemovedItemOverlay(
    color: Color,
    isLoading: Boolean,
    isRemoved: Boolean,
    onUndo: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // Content is emitted first so the overlay Box, emitted after it inside the same parent Box, is
    // drawn on top.
    content()

    if (isLoading || isRemoved) {
        // matchParentSize sizes the overlay to the parent Box after that Box has been measured
        // from the content, so the overlay covers the card without making it larger; this modifier
        // is why the function is a BoxScope extension.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .matchParentSize()
                .background(AppTheme.colors.background.copy(alpha = 0.9F), RectangleShape)
                // Consumes clicks so the covered item can't be used.
                .clickable(onClick = {}),
        ) {
            // Loading and removed are checked separately, so when both are set the spinner and the
            // removed message are drawn together in the centred Box.
            if (isLoading) {
                CircularProgressIndicator(color = color)
            }
            if (isRemoved) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(id = R.string.item_removed),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.dp_4)),
                        color = color,
                        style = textStyle(
                            fontSize = fontSizeResource(R.dimen.dp_14),
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                    TextButton(onClick = onUndo) {
                        Text(text = stringResource(id = R.string.undo))
                    }
                }
            }
        }
    }
}

@Composable
fun VariantInfo(
    variants: List<ProductVariant>,
    variantId: Int?,
) {
    // Ids are compared as strings, so the Int is turned into text before matching; when nothing
    // matches, the label becomes an empty string and the caption is still shown.
    val variant = variants.firstOrNull { it.id == variantId.toString() }
    val label = variant?.label.orEmpty()
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_4)))
    Text(
        style = textStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
        text = stringResource(id = R.string.variant_info),
        color = AppTheme.colors.secondaryText,
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_4)))
    Text(
        style = textStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
        text = label,
        color = AppTheme.colors.bodyText,
    )
}

/**
 * Name, FSA/HSA eligibility, variant, price and pickup options of a cart item.
 */
@Composable
fun ItemDetails(
    item: CartItem,
    color: Color,
    method: FulfillmentType,
    variants: List<ProductVariant>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            style = textStyle(fontSize = fontSizeResource(R.dimen.dp_12)),
            text = item.product.name,
            color = color,
            fontWeight = FontWeight.Normal,
        )
        val product = item.product
        // The eligibility line depends only on the product's enabled flag and has no other
        // condition.
        if (product.enabled) {
            Text(
                style = textStyle(fontSize = fontSizeResource(R.dimen.dp_12)),
                text = stringResource(id = R.string.fsa_hsa_eligible),
                color = color,
            )
        }
        // Fulfillment type picks the extra content: shipping adds the variant lines, store pickup
        // adds the substitution toggle at the end, and any other type shows neither.
        if (method == FulfillmentType.SHIP) {
            VariantInfo(variants = variants, variantId = null)
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_4)))
        // The item discount only chooses the colour and icon here; the amount that lowers the
        // price comes from prices.totalItemDiscount in PriceRow.
        val discount = item.appliedDiscountData
        // The regular price comes from the product's price range minimum, while the sale figure is
        // computed from the cart item's own totals, so the two can differ even without a discount
        // record.
        PriceRow(
            price = product.priceRange.minimum,
            prices = item.price,
            quantity = item.quantity,
            textColor = color,
            priceColor = if (discount != null) {
                AppTheme.colors.saleText
            } else {
                AppTheme.colors.bodyText
            },
            iconRes = if (discount != null) {
                R.drawable.ic_scissors_circle
            } else {
                R.drawable.ic_pricetag
            },
        )
        if (method == FulfillmentType.STORE_PICKUP) {
            SubstitutionToggle(color = color)
        }
    }
}

@Composable
fun SubstitutionToggle(color: Color) {
    // The checkbox starts checked and its value lives only in this composition; no callback passes
    // it out, so it is lost when the composable leaves the tree.
    var checked by remember { mutableStateOf(true) }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_10)))
    Text(
        style = textStyle(fontSize = fontSizeResource(R.dimen.dp_16)),
        text = stringResource(id = R.string.ready_in_hour),
        color = AppTheme.colors.bodyText,
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))

    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = { checked = it },
            colors = CheckboxDefaults.colors(checkedColor = color),
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_4)))
        Text(
            style = textStyle(fontSize = fontSizeResource(R.dimen.dp_14)),
            text = stringResource(id = R.string.allow_substitutions),
            color = color,
        )
    }
}

@Composable
fun PriceRow(
    price: PriceLimit,
    prices: CartItemPrice,
    quantity: Int,
    textColor: Color,
    priceColor: Color,
    @DrawableRes iconRes: Int,
) {
    // Works from the line total rather than a unit price: the item discount amount, or 0 when
    // absent, is taken off the subtotal and the rest is split across the quantity, which the
    // caller passes as a positive count.
    val total = prices.subTotal
    val discount = prices.totalItemDiscount?.amount ?: 0F
    // Example: subtotal 10.00, discount 2.00 and quantity 2 give (10.00 - 2.00) / 2 = 4.00 per
    // unit, in the subtotal's currency.
    val unitPrice = BonusCashReward((total.amount - discount) / quantity, total.currency)
    val regular = price.regular

    // The discounted unit price is shown next to the regular price once they differ by about a cent.
    if (regular.amount - unitPrice.amount > 0.009) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The special price uses the discount-dependent colour and icon chosen in ItemDetails,
            // and the regular price uses the ordinary text colour.
            showSpecialPrice(BonusCashReward.format(unitPrice), priceColor, iconRes)
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dp_6)))
            showOriginalPrice(BonusCashReward.format(regular), textColor)
        }
    } else {
        showPrice(BonusCashReward.format(unitPrice), textColor)
    }
}

/**
 * Composable representing a single item row.
 */
@Composable
fun ItemCard(
    item: CartItem,
    color: Color,
    method: FulfillmentType,
    variants: List<ProductVariant>,
) {
    // SpaceEvenly spreads the image and the details across the full width; the details column
    // itself fills what remains.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The image is fixed at 80 by 80, and the end and bottom padding sit inside that size,
            // so the visible picture is smaller than the box.
            RemoteImage(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.dp_80))
                    .height(dimensionResource(id = R.dimen.dp_80))
                    .padding(
                        end = dimensionResource(id = R.dimen.dp_8),
                        bottom = dimensionResource(id = R.dimen.dp_12),
                    ),
                url = item.product.thumbnail.url,
                contentDescription = item.product.name,
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_8)))
        ItemDetails(
            item = item,
            color = color,
            method = method,
            variants = variants,
        )
    }
}

@Composable
fun QuantityControl(
    quantity: Int,
    color: Color,
    canSaveForLater: Boolean,
    onRemove: () -> Unit,
    onSaveForLater: () -> Unit,
    onQuantityChange: (Int) -> Unit,
) {
    // IntrinsicSize.Min makes the row exactly as tall as its tallest child needs, so the
    // fixed-height divider and the buttons stay centred vertically against the stepper.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onRemove) {
            Text(text = stringResource(id = R.string.remove), color = color)
        }
        // Both the divider and the save-for-later button are dropped when saving is disabled, and
        // SpaceBetween then spreads the remaining two controls to the edges.
        if (canSaveForLater) {
            Divider(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dp_16))
                    .width(dimensionResource(id = R.dimen.dp_1)),
                color = color,
            )
            TextButton(onClick = onSaveForLater) {
                Text(text = stringResource(id = R.string.save_for_later), color = color)
            }
        }
        // The stepper shows the quantity passed in and reports changes through onQuantityChange;
        // the displayed number only changes when the caller supplies a new state.
        CounterStepper(
            value = quantity,
            onValueChange = onQuantityChange,
        )
    }
}
