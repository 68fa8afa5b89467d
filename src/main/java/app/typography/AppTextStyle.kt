package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme

/**
 * The app's text style: primary text colour and body size of the theme unless the caller gives
 * its own colour, size, weight or alignment.
 */
@Composable
fun appTextStyle(
    color: Color = AppTheme.colors.textPrimary,
    fontSize: TextUnit = AppTheme.fontSizes.body,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Unspecified,
): TextStyle = AppTheme.typography.body.copy(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    textAlign = textAlign,
)

/**
 * Second name of [appTextStyle] that screens call.
 */
@Composable
fun textStyle(
    color: Color = AppTheme.colors.textPrimary,
    fontSize: TextUnit = AppTheme.fontSizes.body,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Unspecified,
): TextStyle = appTextStyle(color, fontSize, fontWeight, textAlign)

/**
 * The small body text of the card form's notes: the app's text style at [fontSize], medium weight.
 */
@Composable
fun BodySMediumTypography(fontSize: TextUnit): TextStyle =
    appTextStyle(fontSize = fontSize, fontWeight = FontWeight.Medium)
