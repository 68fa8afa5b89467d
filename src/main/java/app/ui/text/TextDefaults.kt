package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import theme.appColors

/** Text styles of the product rows. */
object TextDefaults {
    /** A button label: bold, in the button text colour. */
    @Composable
    fun button(fontSize: TextUnit): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, color = appColors().buttonText)

    /** Body text at [fontSize]. */
    @Composable
    fun regular(fontSize: TextUnit): TextStyle = TextStyle(fontSize = fontSize)
}
