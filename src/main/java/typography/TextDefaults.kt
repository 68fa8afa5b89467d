package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.typography.appTextStyle
import theme.AppTheme

/**
 * The app's text styles by role, all built on [appTextStyle].
 */
object TextDefaults {
    @Composable
    fun textStyle(
        color: Color = AppTheme.colors.textPrimary,
        fontSize: TextUnit = AppTheme.fontSizes.body,
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign = TextAlign.Unspecified,
    ): TextStyle = appTextStyle(color, fontSize, fontWeight, textAlign)

    /** Body text: theme body size and colour unless given. */
    @Composable
    fun bodyStyle(
        color: Color = AppTheme.colors.bodyText,
        fontSize: TextUnit = AppTheme.fontSizes.body,
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle = appTextStyle(color, fontSize, fontWeight)

    /** Title text: bold, in the title colour unless given. */
    @Composable
    fun titleStyle(
        color: Color = AppTheme.colors.title,
        fontSize: TextUnit = AppTheme.typography.subtitle.fontSize,
        fontWeight: FontWeight = FontWeight.Bold,
    ): TextStyle = appTextStyle(color, fontSize, fontWeight)
}
