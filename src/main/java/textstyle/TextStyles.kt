package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Body text of the offer cards at [fontSize]. */
fun textStyle(fontSize: TextUnit): TextStyle = TextStyle(fontSize = fontSize)
