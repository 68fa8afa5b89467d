/*
 * Lays out one full-width row with two labels pinned to opposite ends, both drawn with the same
 * color, style and font weight.
 */
package shop.ui.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
// Shows two texts on one full-width line, the first at the start and the second at the end.
@Composable
fun TwoTextColumn(
    modifier: Modifier = Modifier,
    startText: String,
    endText: String,
    color: Color,
    style: TextStyle,
    fontWeight: FontWeight = FontWeight.Normal
) {

    // The caller's modifier is applied first and fillMaxWidth(1f) after it, so the row always
    // spans the available width and the end text reaches the far edge.
    Box(
        modifier.fillMaxWidth(1f)
    ) {
        Text(
            startText,
            Modifier.align(Alignment.CenterStart),
            color = color,
            style = style,
            fontWeight = fontWeight
        )
        Text(
            endText,
            Modifier.align(Alignment.CenterEnd),
            color = color,
            style = style,
            fontWeight = fontWeight,
        )
    }
}
