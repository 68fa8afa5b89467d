/*
 * Shows an item's final price, or, when a bonus cash reward is lower, the reward price together
 * with the original price. The stacked flag picks the layout: a top-aligned column, or a
 * vertically centered row with a dp_6 spacer between the two prices. Prices are formatted through
 * BonusCashReward.format in every branch.
 */
package app.ui.pricerange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.pricing.showOriginalPrice
import app.pricing.showPrice
import app.pricing.showSpecialPrice
import com.eldenex.android.R
import pricing.BonusCashReward
import pricing.PriceRange
import app.components.ColumnSpacer
import theme.appColors
@Composable
fun PriceRangeSection(
    bonusCashReward: BonusCashReward?,
    priceRange: PriceRange,
    modifier: Modifier = Modifier,
    stacked: Boolean = true,
    color: Color = appColors().text,
) {

    // Only the first component of the price range is used; its final amount is both the comparison
    // baseline and the original price shown.
    val (price) = priceRange
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A lower reward price is shown together with the original price
        if (bonusCashReward != null && (bonusCashReward.amount < price.`final`.amount)) {
            // When stacked is true the reward price sits above the original price; when false they
            // sit side by side.
            if (stacked) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    showSpecialPrice(BonusCashReward.format(bonusCashReward))
                    showOriginalPrice(BonusCashReward.format(price.`final`))
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    showSpecialPrice(BonusCashReward.format(bonusCashReward))
                    ColumnSpacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
                    showOriginalPrice(BonusCashReward.format(price.`final`))
                }
            }
        } else {
            // Reached for a null reward or one not below the final price, e.g. a reward equal to
            // it; only this branch applies the color parameter.
            showPrice(BonusCashReward.format(price.`final`), color)
        }
    }
}
