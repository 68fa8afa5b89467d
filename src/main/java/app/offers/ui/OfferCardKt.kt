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
import com.eldenex.base.domain.model.Dollar
import com.eldenex.base.domain.model.Quantity
import model.RewardOffer
import components.ColumnSpacer
import dimens.dimen
import format.BonusCashReward
import textstyle.textStyle
import theme.colors
import theme.typography

/**
 * Headline showing the coupon amount formatted as money, with the label text as the second format
 * argument of earn_bonus_cash.
 */
@Composable
fun earnBonusText(
    modifier: Modifier = Modifier,
    offer: RewardOffer,
    color: Color = colors.onSurface
) = Text(
    text = stringResource(
        R.string.earn_bonus_cash,
        BonusCashReward.formatMoney(offer.couponAmount),
        stringResource(typography.label.textRes)
    ),
    modifier = modifier,
    color = color,
    fontWeight = FontWeight.G,
    style = textStyle(fontSize = dimen(id = R.dimen.dp_16))
)

/**
 * Offer body: bonus headline with an info icon, then the purchase condition, then a fixed bottom
 * gap.
 */
@Composable
fun offerDetails(
    offer: RewardOffer,
    onInfoClick: (String) -> Unit = {}
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // End padding keeps the text from touching the info icon in the same row.
            earnBonusText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_8)),
                offer = offer
            )
            // Tapping the icon passes the offer id to onInfoClick; the default handler does
            // nothing.
            Image(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_16))
                    .clickable { onInfoClick(offer.offerId) },
                painter = painterResource(R.drawable.ic_outline_info_24),
                contentDescription = stringResource(R.string.info),
                colorFilter = ColorFilter.tint(Color(53, 60, 62))
            )
        }
        // Describes what has to be bought to earn the bonus
        val purchaseText = when (val condition = offer.condition) {
            is Quantity -> stringResource(R.string.when_you_buy_quantity, condition.quantity)
            is Dollar -> stringResource(
                R.string.when_you_buy_amount,
                BonusCashReward.formatMoney(condition.amount)
            )
            else -> ""
        }
        // For a condition that is neither Quantity nor Dollar the text is empty, but the line is
        // still laid out.
        Text(
            text = purchaseText,
            color = colors.textSecondary,
            style = textStyle(fontSize = dimen(id = R.dimen.dp_14))
        )
        // Fixed gap so stacked offer cards stay apart.
        ColumnSpacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
    }
}
