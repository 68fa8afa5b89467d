/*
 * Defines a reusable button body for a Row: a leading spacer, the ok label in extra-light text,
 * and a forward-arrow image, with both label and arrow coloured from the theme's button text
 * colour. showSuccess passes it as a Button's content, so any change here also changes that
 * button.
 */
package app.signin2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import app.helpers.fontSizeResource
import theme.AppTheme
import typography.TextDefaults.textStyle

/**
 * It is typed as a RowScope extension lambda so it can be handed straight to a Button's content
 * parameter, which lays the three children out side by side. The gap between label and arrow is
 * the label's end padding plus the arrow's start padding (dp_6 each). The arrow is sized to dp_20
 * and tinted, so the tint replaces the drawable's own colours.
 */
internal val buttonContent: @Composable RowScope.() -> Unit = {
    Spacer(modifier = Modifier.width(dimensionResource(com.eldenex.android.R.dimen.dp_12)))
    Text(
        text = stringResource(com.eldenex.android.R.string.ok),
        style = textStyle(
            color = AppTheme.colors.buttonText,
            fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_18),
            fontWeight = FontWeight.ExtraLight,
        ),
        modifier = Modifier.padding(
            start = dimensionResource(com.eldenex.android.R.dimen.dp_12),
            end = dimensionResource(com.eldenex.android.R.dimen.dp_6),
            top = dimensionResource(com.eldenex.android.R.dimen.dp_8),
            bottom = dimensionResource(com.eldenex.android.R.dimen.dp_12),
        ),
    )
    Image(
        painter = painterResource(R.drawable.ic_arrow_forward),
        contentDescription = "acme icon",
        colorFilter = ColorFilter.tint(AppTheme.colors.buttonText),
        modifier = Modifier
            .padding(
                start = dimensionResource(com.eldenex.android.R.dimen.dp_6),
                end = dimensionResource(com.eldenex.android.R.dimen.dp_8),
                top = dimensionResource(com.eldenex.android.R.dimen.dp_8),
                bottom = dimensionResource(com.eldenex.android.R.dimen.dp_8),
            )
            .size(dimensionResource(com.eldenex.android.R.dimen.dp_20)),
    )
}
