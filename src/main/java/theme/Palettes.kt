@file:JvmName("Palettes")

package theme

import androidx.compose.ui.graphics.Color

/**
 * Builds the brand palette from packed colour values (Color.value), for the Java graph that reads
 * the colours from resources.
 */
fun buttonColors(
    accent: Long, primaryForeground: Long, placeholder: Long, formfieldBorder: Long,
    primaryButtonForeground: Long, primaryButtonBackground: Long, headerForeground: Long,
    secondaryForeground: Long, secondaryButtonBackground: Long, disabled: Long,
    tertiaryButtonBackground: Long, tertiaryButtonForeground: Long, listItemBackground: Long,
    tertiaryAccent: Long, disabledBackground: Long, primaryText: Long, secondaryText: Long,
    messageColors: MessageColors,
): ButtonColors = ButtonColors(
    Color(accent.toULong()), Color(primaryForeground.toULong()), Color(placeholder.toULong()),
    Color(formfieldBorder.toULong()), Color(primaryButtonForeground.toULong()),
    Color(primaryButtonBackground.toULong()), Color(headerForeground.toULong()),
    Color(secondaryForeground.toULong()), Color(secondaryButtonBackground.toULong()), Color(disabled.toULong()),
    Color(tertiaryButtonBackground.toULong()), Color(tertiaryButtonForeground.toULong()),
    Color(listItemBackground.toULong()), Color(tertiaryAccent.toULong()), Color(disabledBackground.toULong()),
    Color(primaryText.toULong()), Color(secondaryText.toULong()), messageColors,
)

/** The four message colours from packed colour values (Color.value). */
fun messageColors(success: Long, warning: Long, error: Long, info: Long): MessageColors =
    MessageColors(Color(success.toULong()), Color(warning.toULong()), Color(error.toULong()), Color(info.toULong()))
