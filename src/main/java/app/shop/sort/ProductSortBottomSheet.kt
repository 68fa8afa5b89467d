/*
 * Shows a modal bottom sheet of product sort choices: Featured, price ascending or descending, and
 * name ascending or descending. Each row marks itself checked by comparing its order with the
 * current productSort. Tapping a row sends a new ProductSort to applyProductSortFilter and then
 * hides the sheet through applySortAndDismiss. The close button in the title bar only hides the
 * sheet. Hiding is a suspend call, so all of these paths use a coroutine scope tied to the
 * composition.
 */
package app.shop.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.product.ProductSort
import app.product.SortOrder
import app.callenix.BottomSheetWithTitle
import theme.AppTheme
import app.dimens.fontDimensionResource
import app.ui.theme.titleTextStyle
@Composable
fun ProductSortBottomSheet(
    sheetState: ModalBottomSheetState,
    productSort: ProductSort,
    applyProductSortFilter: (ProductSort) -> Unit,
    content: @Composable () -> Unit = {},
) {
    // Needed because sheetState.hide() suspends and click callbacks are not coroutines; the scope
    // is cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Click lambdas are not composable, so stringResource cannot be used there; context.getString
    // resolves the same label for the sortName passed to the callback.
    val context = LocalContext.current
    // Featured counts as selected only when neither price nor name order is set; a sort with price
    // = ASC leaves this false and checks only the price ascending row.
    val isDefaultPriceSortSelected = productSort.price == null && productSort.name == null

    BottomSheetWithTitle(
        sheetState = sheetState,
        title = stringResource(R.string.sort_by_title),
        titleStyle = titleTextStyle(
            fontSize = fontDimensionResource(R.dimen.dp_22),
            color = AppTheme.colors.textPrimary,
        ),
        action = {
            TextButton(
                onClick = {
                    coroutineScope.launch {
                        // Only dismisses the sheet; applyProductSortFilter is not called, so the
                        // current sort stays as it was.
                        sheetState.hide()
                    }
                },
                colors = ButtonDefaults.textButtonColors(Color.Transparent),
            ) {
                Image(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.close_description),
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
                )
            }
        },
        sheetContent = {
            Column {
                // Builds a ProductSort with only sortName given, so this row sets no explicit
                // price or name order.
                SortOptionChip(
                    text = stringResource(R.string.featured),
                    checked = isDefaultPriceSortSelected,
                    onClick = {
                        applySortAndDismiss(
                            applyProductSortFilter = applyProductSortFilter,
                            scope = coroutineScope,
                            sheetState = sheetState,
                            productSort = ProductSort(
                                sortName = context.getString(R.string.featured)
                            )
                        )
                    }
                )

                // Each of the four ordered rows sets exactly one of price or name, which matches
                // the single field its checked test reads.
                SortOptionChip(
                    text = stringResource(R.string.price_asc),
                    checked = productSort.price == SortOrder.ASC,
                    onClick = {
                        applySortAndDismiss(
                            applyProductSortFilter = applyProductSortFilter,
                            scope = coroutineScope,
                            sheetState = sheetState,
                            productSort = ProductSort(
                                price = SortOrder.ASC,
                                sortName = context.getString(R.string.price_asc)
                            )
                        )
                    }
                )

                SortOptionChip(
                    text = stringResource(R.string.price_desc),
                    checked = productSort.price == SortOrder.DESC,
                    onClick = {
                        applySortAndDismiss(
                            applyProductSortFilter = applyProductSortFilter,
                            scope = coroutineScope,
                            sheetState = sheetState,
                            productSort = ProductSort(
                                price = SortOrder.DESC,
                                sortName = context.getString(R.string.price_desc)
                            )
                        )
                    }
                )

                SortOptionChip(
                    text = stringResource(R.string.name_asc),
                    checked = productSort.name == SortOrder.ASC,
                    onClick = {
                        applySortAndDismiss(
                            applyProductSortFilter = applyProductSortFilter,
                            scope = coroutineScope,
                            sheetState = sheetState,
                            productSort = ProductSort(
                                name = SortOrder.ASC,
                                sortName = context.getString(R.string.name_asc)
                            )
                        )
                    }
                )

                SortOptionChip(
                    text = stringResource(R.string.name_desc),
                    checked = productSort.name == SortOrder.DESC,
                    onClick = {
                        applySortAndDismiss(
                            applyProductSortFilter = applyProductSortFilter,
                            scope = coroutineScope,
                            sheetState = sheetState,
                            productSort = ProductSort(
                                name = SortOrder.DESC,
                                sortName = context.getString(R.string.name_desc)
                            )
                        )
                    }
                )
            }
        },
        content = content,
    )
}

@Composable
fun SortOptionChip(
    text: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recompositions; clickable with an
    // explicit indication needs one to be passed in.
    val interactionSource = remember { MutableInteractionSource() }
    // Every chip draws a hairline above and below itself, so two stacked chips show two hairlines
    // between them.
    Divider(
        color = AppTheme.colors.divider,
        thickness = dimensionResource(id = R.dimen.dp_hair),
    )
    // The padding comes before clickable in the modifier chain, so the padded area is outside the
    // touch target and ripple; only the inner content area responds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.dp_16))
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
            ) { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            fontSize = fontDimensionResource(R.dimen.dp_16),
            fontWeight = FontWeight.Normal,
        )
        // The check icon is drawn only for checked rows. If productSort had both price and name
        // set, both matching rows would show it.
        if (checked) {
            Image(
                Icons.Outlined.Check,
                contentDescription = stringResource(id = R.string.selected_sort_description),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
            )
        }
    }
    Divider(
        color = AppTheme.colors.divider,
        thickness = dimensionResource(id = R.dimen.dp_hair),
    )
}

/**
 * Shared by every row's onClick, so all options apply the sort and dismiss in the same order.
 */
fun applySortAndDismiss(
    applyProductSortFilter: (ProductSort) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    productSort: ProductSort,
) {
    // Runs synchronously before the hide is launched, so the caller receives the new sort even if
    // the hide animation is later cancelled.
    applyProductSortFilter.invoke(productSort)
    // launch returns at once; hide() then runs in the composition's scope and stops if that scope
    // is cancelled.
    scope.launch {
        sheetState.hide()
    }
}
