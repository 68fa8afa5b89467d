/*
 * Text sizes for headers, body, captions and button tiers, shared through BrandProvider.LocalDims.
 */
package theme

import androidx.compose.ui.unit.TextUnit

data class Dims(
    val header: TextUnit,
    val subheader: TextUnit,
    val primaryButtonFontSize: TextUnit,
    val bodyFontSize: TextUnit,
    val captionFontSize: TextUnit,
    val secondaryButtonButtonFontSize: TextUnit,
    val tertiaryButtonButtonFontSize: TextUnit
)
