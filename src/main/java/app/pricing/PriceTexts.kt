package app.pricing

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.appColors

/*
 * Source forms of the lowered showSpecialPrice, showOriginalPrice and showPrice in SpecialPriceKt.kt, OriginalPriceKt.kt
 * and PriceKt.kt: same layout, strings, resources and callbacks, called from Compose code with their defaults.
 */

/** The special price in bold, followed by a price tag icon tinted in the same colour. */
@Composable
fun showSpecialPrice(
    specialPrice: String,
    color: Color = appColors().alert,
    @DrawableRes iconRes: Int = R.drawable.ic_pricetag,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = specialPrice,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp_2)),
            color = color,
            fontWeight = FontWeight.Bold,
            style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_17)),
        )
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.price_tag),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.dp_4))
                .size(dimensionResource(R.dimen.dp_16)),
            tint = color,
        )
    }
}

/** "was" and the original price struck through. */
@Composable
fun showOriginalPrice(originalPrice: String, color: Color = appColors().text) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.was) + " ")
        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(originalPrice) }
    }
    Text(
        text = text,
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp_2)),
        color = color,
        style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_13)),
    )
}

/** The price in bold. */
@Composable
fun showPrice(price: String, color: Color = appColors().text) {
    Text(
        text = price,
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp_2)),
        color = color,
        fontWeight = FontWeight.Bold,
        style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_17)),
    )
}
