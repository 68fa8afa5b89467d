package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A sheet or section title: bold, at [fontSize], in [color]. */
fun titleTextStyle(fontSize: TextUnit, color: Color): TextStyle =
    TextStyle(fontSize = fontSize, color = color, fontWeight = FontWeight.Bold)
