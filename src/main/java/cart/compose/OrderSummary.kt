package cart.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.cart2.CartPrice
import com.eldenex.android.R
import pricing.BonusCashReward
import theme.AppTheme

/**
 * The order's price summary: the subtotal for [totalQuantity] items, each discount, the shipping
 * line ([cartTotalItemsText]), each tax, the savings when there are any, and the total (in bold on
 * the place-order screen, where [isPlaceOrderButtonVisible]).
 */
@Composable
fun OrderSummary(
    productPriceTypeInfo: CartPrice,
    totalSavings: BonusCashReward?,
    cartTotalItemsText: String,
    totalQuantity: Int,
    isPlaceOrderButtonVisible: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        Text(
            text = stringResource(R.string.order_summary),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
        )
        SummaryLine(
            pluralStringResource(R.plurals.order_summary_subtotal, totalQuantity, totalQuantity),
            BonusCashReward.format(productPriceTypeInfo.subtotal),
        )
        productPriceTypeInfo.discounts.forEach { SummaryLine(it.label, "-" + BonusCashReward.format(it.amount)) }
        SummaryLine(stringResource(R.string.order_summary_shipping), cartTotalItemsText)
        productPriceTypeInfo.taxes.forEach { SummaryLine(it.label, BonusCashReward.format(it.amount)) }
        if (totalSavings != null && totalSavings.amount > 0f) {
            SummaryLine(stringResource(R.string.order_summary_savings), BonusCashReward.format(totalSavings))
        }
        SummaryLine(
            stringResource(R.string.total),
            BonusCashReward.format(productPriceTypeInfo.grandTotal),
            if (isPlaceOrderButtonVisible) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

@Composable
private fun SummaryLine(label: String, value: String, weight: FontWeight = FontWeight.Normal) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, color = AppTheme.colors.textPrimary, fontWeight = weight)
        Text(text = value, color = AppTheme.colors.textPrimary, fontWeight = weight)
    }
}
