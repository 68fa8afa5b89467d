/*
 * A sealed visual transformation for card input that can also format plain strings.
 */
package app.cardmask

import androidx.compose.ui.text.input.VisualTransformation

sealed interface CardFormatter: VisualTransformation {
    fun formatText(text: String): String
}
