package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme

/**
 * Label style of the app's buttons: button text colour and size, semi-bold and centred, on the
 * given text background.
 */
@Composable
fun buttonTextStyle(background: Color = Color.Unspecified): TextStyle = TextStyle(
    color = AppTheme.colors.buttonText,
    fontSize = AppTheme.fontSizes.button,
    fontWeight = FontWeight.SemiBold,
    textAlign = TextAlign.Center,
    background = background,
)
