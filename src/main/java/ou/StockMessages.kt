/*
 * Renders stock and shipping availability rows with Compose. shippingInfo draws a shipping icon,
 * then picks one message from the in-store flag and the stock status. inStockMessage and
 * outOfStockMessage each stack a title, a status line and, for in-stock, an optional subtitle. The
 * status line shows a capitalized status word in the accent color, followed by the location in the
 * title color.
 */
package ou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import c3.AppTheme
import com.eldenex.android.R
import model.StockStatus
import po.BonusCashReward
@Composable
fun inStockMessage(
    title: String, location: String, subtitle: String? = null,
    titleColor: Color = AppTheme.colors.primary, accentColor: Color = AppTheme.colors.success
) = Column(Modifier.fillMaxWidth(1f)) {
    // An empty title skips the title row entirely. shippingInfo relies on this when the shipping
    // value it picked is null.
    if (!title.isNullOrEmpty()) Text(
        title,
        style = TextStyle(color = titleColor, fontSize = AppTheme.fontSizes.body)
    )
    val message = buildAnnotatedString {
        // Styles are pushed without popping, so the location span nests inside the accent span
        pushStyle(SpanStyle(color = accentColor, fontSize = AppTheme.fontSizes.body))
        // capitalize uppercases only the first character, using the current locale list's rules.
        append(stringResource(id = R.string.in_stock).capitalize(LocaleList.current))
        pushStyle(SpanStyle(color = titleColor))
        // The leading space separates the location from the status word. The location keeps the
        // body font size from the outer span.
        append(" $location")
    }
    Text(text = message)
    // The subtitle appears only when it is non-null. An empty string still produces an empty Text.
    subtitle?.run {
        Text(text = subtitle, color = titleColor)
    }
}

@Composable
fun outOfStockMessage(
    title: String, location: String,
    titleColor: Color = AppTheme.colors.secondary, accentColor: Color = AppTheme.colors.error
) = Column(Modifier.fillMaxWidth(1f)) {
    // Unlike inStockMessage, the title is shown even when it is empty.
    Text(
        title,
        style = TextStyle(color = titleColor, fontSize = AppTheme.fontSizes.body)
    )
    val message = buildAnnotatedString {
        // Styles are pushed without popping, so the location span nests inside the accent span
        pushStyle(SpanStyle(color = accentColor, fontSize = AppTheme.fontSizes.body))
        append(stringResource(id = R.string.out_of_stock).capitalize(LocaleList.current))
        pushStyle(SpanStyle(color = titleColor))
        append(" $location")
    }
    Text(text = message)
}

@Composable
fun shippingInfo(
    stockStatus: StockStatus, isOntizeOrderEnatbled: Boolean, freShippingOnline: Boolean, shippingTime: BonusCashReward?, freeShippingAt: BonusCashReward?
) = Row(Modifier.padding(dimensionResource(R.dimen.dp_16))) {
    Image(painterResource(id = R.drawable.ic_shipping), stringResource(id = R.string.shipping_icon_content_description), Modifier.padding(top = dimensionResource(R.dimen.dp_4), end = dimensionResource(R.dimen.dp_16)))
    // The in-store-only flag takes precedence over stock status, so no stock message appears while
    // it is set.
    if (isOntizeOrderEnatbled) Text(text = stringResource(R.string.in_store_only),style = TextStyle(color = AppTheme.colors.primary, fontSize = AppTheme.fontSizes.body))
    else when (stockStatus) {
        // When freShippingOnline is true, the title uses shippingTime; otherwise it uses
        // freeShippingAt. If the chosen value is null, the title becomes "" and inStockMessage
        // omits it.
        StockStatus.IN_STOCK -> inStockMessage(
            if (freShippingOnline) shippingTime?.run { stringResource(R.string.shipping_at, BonusCashReward.format(shippingTime)) } ?: "" else freeShippingAt?.run { stringResource(R.string.free_shipping_at, BonusCashReward.format(freeShippingAt)) } ?: "",
            stringResource(R.string.online).capitalize(LocaleList.current),
            stringResource(id = R.string.usually_ship_in_number_of_business_day, 2, 4)
        )
        // Any other stock status exits the Row early, leaving only the icon.
        StockStatus.OUT_OF_STOCK -> outOfStockMessage(stringResource(R.string.not_available_for_shipping), stringResource(R.string.online).capitalize(LocaleList.current))
        else -> return@Row
    }
}
