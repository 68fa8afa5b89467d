package theme

import g4.n_2

/**
 * Text sizes read through LocalDims; equality compares all seven fields.
 */
data class Dims(
    val header: n_2,
    val subheader: n_2,
    val primaryButtonFontSize: n_2,
    val bodyFontSize: n_2,
    val captionFontSize: n_2,
    val secondaryButtonButtonFontSize: n_2,
    val tertiaryButtonButtonFontSize: n_2
)
