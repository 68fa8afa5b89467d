/*
 * Shows the PIN typed so far inside a disabled BasicTextField. The field's decoration box hands
 * layout to InputFeedbackRowContent, which draws one DigitText cell for each position. The field
 * never edits its own text: new characters arrive only through the input parameter, and its change
 * events go to a no-op callback.
 */
package dialpad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fonts.Inter
import s2.e0_2
import theme.DefaultSpacing

/**
 * Shows the entered input as a row of digit cells in a disabled text field.
 */
@Composable
internal fun InputFeedback(
    input: String
) {
    // The selection is collapsed at input.length, so "12" gives TextRange(2, 2). Setting enabled
    // to false stops the field from taking focus or keyboard input.
    BasicTextField(
        value = TextFieldValue(
            text = input,
            selection = TextRange(input.length, input.length)
        ),
        onValueChange = NoOpValueChange.instance,
        enabled = false,
        decorationBox = {
            InputFeedbackRowContent(
                text = input
            )(it)
        }
    )
}

/**
 * Draws a single character in a 48dp cell with a bottom border. Empty positions pass ' ', so they
 * still show the cell's background and line.
 */
@Composable
internal fun DigitText(
    character: Char
) {
    // Padding comes before background and drawBehind in the modifier chain. As a result, the fill
    // and the border cover only the area inside the padding, not the full 48dp square.
    Text(
        text = character.toString(),
        modifier = Modifier
            .size(48.dp)
            .padding(
                horizontal = DefaultSpacing.I_10dp,
                vertical = DefaultSpacing.I_20dp
            )
            .background(e0_2.j)
            .drawBehind(
                onDraw = DrawBehindBorder.borderDrawer
            ),
        color = e0_2.f,
        fontSize = 36.sp,
        textAlign = TextAlign.Center,
        fontFamily = Inter
    )
}
