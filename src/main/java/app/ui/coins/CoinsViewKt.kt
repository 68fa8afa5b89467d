/*
 * Draws a coin count as icons followed by a text label. showCoinsInfo lays out one full-width row:
 * the icon area sits at top-start and the label is vertically centred after a gap taken from a
 * dimension resource. showCoinIcon chooses among three pictures: one inactive icon for counts
 * below one, one active icon per coin for counts from 1 to 25, or a single many-coins icon above
 * 25. The label text and its weight come from the caller, and isBold selects Bold or Normal.
 */
package app.ui.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldenex.android.R

@Composable
fun showCoinIcon(coin: Int) {
    when {
        coin < 1 -> {
            Image(
                painter = painterResource(id = R.drawable.ic_coin_inactive),
                contentDescription = stringResource(id = R.string.inactive_coin)
            )
        }
        // The three ranges meet with no gap: 0 and below, 1..25, and 26 and up, so every Int falls
        // into exactly one branch.
        coin in 1..25 -> {
            showActiveCoins(coin)
        }
        coin > 25 -> {
            Image(
                painter = painterResource(id = R.drawable.ic_many_coins),
                contentDescription = stringResource(id = R.string.many_coin)
            )
        }
    }
}

@Composable
fun showActiveCoins(coin: Int) {
    // Each further coin is shifted 9 dp more to the start
    var coinPadding = 0
    // With coin = 3, the images get start paddings of 0, 9 and 18 dp, because the padding is
    // raised only after each image has been drawn.
    repeat(coin) {
        Image(
            painter = painterResource(id = R.drawable.ic_coin_active),
            contentDescription = stringResource(id = R.string.active_coin),
            modifier = Modifier
                .padding(start = coinPadding.dp)
        )
        coinPadding += 9
    }
}

@Composable
fun showCoinsInfo(
    coinValue: Int,
    coinsInfo: String,
    isBold: Boolean
) {
    val boldFont = if (isBold) {
        FontWeight.Bold
    } else { FontWeight.Normal }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)
    ) {
        // A Box stacks its children, so the per-coin images emitted by showActiveCoins overlap,
        // and each one is set apart only by its own start padding.
        Box(contentAlignment = Alignment.TopStart) {
            showCoinIcon(coin = coinValue)
        }
        Row(modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(start = dimensionResource(id = R.dimen.dp_8))
        ) {
            showCoinsText(coinsInfo, boldFont)
        }
    }
}

@Composable
fun showCoinsText(
    coinsInfo: String,
    fontWeight: FontWeight
) {
    Text(
        text = coinsInfo,
        color = MaterialTheme.colors.onSurface,
        fontSize = 12.sp,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}
