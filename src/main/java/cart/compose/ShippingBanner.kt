/*
 * Renders a free-shipping progress banner: a message saying either that the order ships free or
 * how much more must be spent, followed by a progress bar showing amount over threshold.
 * ShippingBannerLayout places this content in a Column. ShippingRowLayout places the same content
 * in a full-width, horizontally padded Row with space-between arrangement. Both layouts only
 * forward their arguments to ShippingText, which derives the text and the bar from amount and
 * threshold.
 */
package cart.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import com.eldenex.android.R
import pricing.BonusCashReward
import pricing.USD_CURRENCY

@Composable
fun ShippingBannerLayout(amount: Float, threshold: Float) {
    Column {
        ShippingText(amount, threshold)
    }
}

@Composable
fun ShippingRowLayout(amount: Float, threshold: Float) {
    // ShippingText emits its children directly, so here the text, both spacers and the bar are
    // laid out side by side.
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
        ShippingText(amount, threshold)
    }
}

@Composable
fun ShippingText(amount: Float, threshold: Float) {
    // For example, amount 30 and threshold 50 give remaining 20 and progress 0.6.
    val remaining = threshold - amount
    // Progress exceeds 1 whenever amount is above threshold, and that still selects the
    // free-shipping message.
    val progress = amount / threshold
    // Once the threshold is reached the order ships free; otherwise show how much is still missing.
    // Styles are pushed without popping, so each one stacks on the previous.
    val text = if (progress >= 1f) {
        buildAnnotatedString {
            pushStyle(
                SpanStyle(
                    fontSize = fontSizeResource(R.dimen.dp_12),
                    fontWeight = FontWeight.Black
                )
            )
            append(stringResource(R.string.your_order_ships_free))
        }
    } else {
        buildAnnotatedString {
            pushStyle(
                SpanStyle(
                    fontSize = fontSizeResource(R.dimen.dp_12),
                    fontWeight = FontWeight.Black
                )
            )
            // The shortfall is wrapped as a USD BonusCashReward and formatted by it, so 20
            // remaining is passed as 20 in USD_CURRENCY.
            append(BonusCashReward.format(BonusCashReward(remaining, USD_CURRENCY)))
            // Stacked on the Black span, SemiBold overrides only the weight for the connecting
            // words, while the 12 font size carries on.
            pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
            append(" " + stringResource(R.string.away_from) + " ")
            pushStyle(SpanStyle(fontWeight = FontWeight.Black))
            append(stringResource(R.string.free_shipping))
        }
    }
    Text(text = text)
    // The width spacer only adds a gap in a Row parent, and the height spacer only in a Column, so
    // each layout gets its own gap before the bar.
    Spacer(Modifier.width(dimensionResource(R.dimen.dp_22)))
    Spacer(Modifier.height(dimensionResource(R.dimen.dp_15)))
    // The bar uses the same ratio that chose the message, with primary fill over a
    // primaryContainer track, clipped to dp_6 rounded corners.
    LinearProgressIndicator(
        progress,
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_16))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_6))),
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primaryContainer
    )
}
