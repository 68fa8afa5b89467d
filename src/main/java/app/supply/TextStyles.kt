package app.supply

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.typography.appTextStyle
import theme.AppTheme

/**
 * Text styles built on [appTextStyle] for the screens that ask for them by [of].
 */
object TextStyles {
    @Composable
    fun of(
        color: Color = AppTheme.colors.textPrimary,
        fontSize: TextUnit = AppTheme.fontSizes.body,
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign = TextAlign.Unspecified,
    ): TextStyle = appTextStyle(color, fontSize, fontWeight, textAlign)
}
