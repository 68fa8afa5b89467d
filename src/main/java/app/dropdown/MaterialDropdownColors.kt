/*
 * Holds a nullable label color and the error description color.
 */
package app.dropdown

import androidx.compose.ui.graphics.Color

data class MaterialDropdownColors(
    val labelColor: Color?,
    val errorDescriptionColor: Color
)
