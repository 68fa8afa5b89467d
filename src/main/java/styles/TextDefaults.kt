package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme

/**
 * Text styles of the rewards join card: the theme's primary text colour unless the caller gives
 * its own, at the given size and weight.
 */
object TextDefaults {
    @Composable
    fun style(
        fontSize: TextUnit,
        color: Color = AppTheme.colors.textPrimary,
        fontWeight: FontWeight = FontWeight.Normal,
    ): TextStyle = typography.TextDefaults.textStyle(color, fontSize, fontWeight)
}
