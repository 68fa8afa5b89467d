/*
 * Fixed brand palette of Compose Colors, which BrandProvider uses to build its fallback button
 * colours.
 */
package theme

import androidx.compose.ui.graphics.Color

object BrandColors {
    val accent = Color(4289343206L)
    val primary = Color(4285440257L)
    val warning = Color(4294944000L)
    val error = Color(4291952640L)
    val background = Color(4282532418L)
    val onBackground = Color(4290838636L)
}
