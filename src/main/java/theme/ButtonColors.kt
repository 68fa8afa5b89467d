package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A brand's palette ([app.ui2.Brand.lightColors] / [app.ui2.Brand.darkColors]), provided by
 * [BrandProvider] as its colours.
 */
@Immutable
class ButtonColors(
    val accent: Color,
    val primaryForeground: Color,
    val placeholder: Color,
    val formfieldBorder: Color,
    val primaryButtonForeground: Color,
    val primaryButtonBackground: Color,
    val headerForeground: Color,
    val secondaryForeground: Color,
    val secondaryButtonBackground: Color,
    val disabled: Color,
    val tertiaryButtonBackground: Color,
    val tertiaryButtonForeground: Color,
    val listItemBackground: Color,
    val tertiaryAccent: Color,
    val disabledBackground: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val messageColors: MessageColors,
)

/**
 * Colours of the four message kinds.
 */
@Immutable
class MessageColors(
    val success: Color,
    val warning: Color,
    val error: Color,
    val info: Color,
)
