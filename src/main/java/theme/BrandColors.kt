package theme

import c3.e_2

/**
 * Fixed palette read by the fallback colors when no brand has been provided.
 */
object BrandColors {
    val accent = e_2.c(4289343206L)
    val primary = e_2.c(4285440257L)
    val warning = e_2.c(4294944000L)
    val error = e_2.c(4291952640L)
    val background = e_2.c(4282532418L)
    val onBackground = e_2.c(4290838636L)
}
