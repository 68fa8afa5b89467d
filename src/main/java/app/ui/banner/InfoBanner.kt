package app.ui.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import theme.AppTheme

/**
 * A banner on [backgroundColor]: the [title] with an info button ([infoClick]) over the caller's
 * [content]. Its callers are the rewards banners of SignedOutBonusCashKt and
 * PostPurchaseRewardsScreens.
 */
@Composable
fun InfoBanner(
    title: String,
    backgroundColor: Color,
    infoClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // On a dark fill (the signed-out banner's primary) the title and (i) are onPrimary; on a light
    // one they keep the content colour around them.
    val contentColor = if (backgroundColor.luminance() < 0.5f) AppTheme.colors.onPrimary else LocalContentColor.current
    Column(Modifier.fillMaxWidth().background(backgroundColor)) {
        Row(
            Modifier.fillMaxWidth().padding(start = dimensionResource(R.dimen.dp_14)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, color = contentColor, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            IconButton(onClick = infoClick) {
                Icon(Icons.Outlined.Info, contentDescription = stringResource(AppTheme.strings.iconDescription.resId), tint = contentColor)
            }
        }
        content()
    }
}

/**
 * The pre-purchase rewards banner (RewardsContent): the caller's [content], drawn in [textStyle]
 * as it is when drawn, beside the info button ([infoClick]) on [backgroundColor].
 */
@Composable
fun InfoBanner(
    textStyle: State<TextStyle>,
    backgroundColor: Color,
    infoClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) {
            ProvideTextStyle(textStyle.value, content)
        }
        IconButton(onClick = infoClick) {
            Icon(Icons.Outlined.Info, contentDescription = stringResource(AppTheme.strings.iconDescription.resId))
        }
    }
}
