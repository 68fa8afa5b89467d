package shipping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import pricing.BonusCashReward
import theme.AppTheme

/**
 * The product page's shipping section: the flat shipping rate (shown when the
 * SHIPPING_FLAT_RATE flag is on and the store sets a rate) and the order total from which shipping is free.
 */
@Composable
fun ShippingOptions(
    shippingAmount: BonusCashReward?,
    freeShippingTotal: BonusCashReward?,
    isFlatRate: Boolean,
) {
    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16))) {
        if (isFlatRate && shippingAmount != null) {
            Text(
                text = stringResource(R.string.shipping_flat_rate, BonusCashReward.format(shippingAmount)),
                color = AppTheme.colors.text,
            )
        }
        if (freeShippingTotal != null) {
            Text(
                text = stringResource(R.string.shipping_free_from, BonusCashReward.format(freeShippingTotal)),
                color = AppTheme.colors.text,
            )
        }
    }
}
