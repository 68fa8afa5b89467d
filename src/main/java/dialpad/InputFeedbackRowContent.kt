/*
 * Lays out the input cells for the feedback field, reading one character per cell from the stored
 * text.
 */
package dialpad

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Holds the current text so the field's decoration box can be rebuilt from it on each composition.
 */
internal class InputFeedbackRowContent(private val text: String) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // innerTextField is never placed, so only the digit cells are drawn and the text field's
        // own text stays hidden.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("inputFeedbackRow"),
            horizontalArrangement = g1.c_2.g
        ) {
            // Always four cells; positions without an entered character stay blank
            var i = 0
            while (i < 4) {
                // getOrElse fills missing positions with a space, and characters after index 3 are
                // never read; "12345" shows 1, 2, 3, 4.
                DigitText(
                    character = text.getOrElse(i) { ' ' }
                )
                i++
            }
        }
    }
}
