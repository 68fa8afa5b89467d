/*
 * Renders the bonus-cash part of an offer card: a bold headline with the formatted coupon amount,
 * a tinted info icon that reports the offer's group id when tapped, and a secondary line naming
 * the purchase that earns the bonus. offerDetails builds its headline with earnBonusText, so
 * changing that text changes both places. Money values in the headline and the purchase line both
 * go through BonusCashReward.format.
 */
package app.offers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import model.Dollar
import model.Quantity
import model.RewardOffer
import app.components.ColumnSpacer
import dimens.dimen
import pricing.BonusCashReward
import textstyle.textStyle
import theme.AppTheme.colors
import theme.AppTheme.typography

/**
 * The string resource gets two arguments in this order: the formatted coupon amount, then the
 * localized bonus-cash label.
 */
@Composable
fun earnBonusText(
    modifier: Modifier = Modifier,
    offer: RewardOffer,
    color: Color = colors.onSurface
) = Text(
    text = stringResource(
        R.string.earn_bonus_cash,
        BonusCashReward.format(offer.couponAmount),
        stringResource(R.string.bonus_cash)
    ),
    modifier = modifier,
    color = color,
    fontWeight = FontWeight.Bold,
    style = textStyle(fontSize = dimen(id = R.dimen.dp_16))
)

/**
 * onInfoClick defaults to a no-op, so the icon stays clickable but does nothing unless a handler
 * is passed.
 */
@Composable
fun offerDetails(
    offer: RewardOffer,
    onInfoClick: (String) -> Unit = {}
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            earnBonusText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_8)),
                offer = offer
            )
            // A tap passes only offer.offerGroupId, not the whole offer; the tint is a fixed RGB
            // colour rather than a theme colour.
            Image(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_16))
                    .clickable { onInfoClick(offer.offerGroupId) },
                painter = painterResource(R.drawable.ic_info_tooltip),
                contentDescription = stringResource(R.string.info),
                colorFilter = ColorFilter.tint(Color(53, 60, 62))
            )
        }
        // Describes what has to be bought to earn the bonus
        val purchaseText = when (val condition = offer.trigger) {
            is Quantity -> stringResource(R.string.when_you_buy_quantity, condition.value)
            is Dollar -> stringResource(
                R.string.when_you_buy_amount,
                BonusCashReward.format(condition.money)
            )
            else -> ""
        }
        // A Quantity trigger shows its count and a Dollar trigger shows its money value. Any other
        // trigger gives an empty string, but this Text is still composed.
        Text(
            text = purchaseText,
            color = colors.secondaryText,
            style = textStyle(fontSize = dimen(id = R.dimen.dp_14))
        )
        // Adds 16dp of space under the block to separate it from whatever follows in the parent.
        ColumnSpacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
    }
}
