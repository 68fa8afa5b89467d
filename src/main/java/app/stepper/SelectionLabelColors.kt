/*
 * Holds two colors: one for label text, one tinting the chevron image.
 */
package app.stepper

import androidx.compose.ui.graphics.Color

data class SelectionLabelColors(
    val text: Color,
    val image: Color
)
