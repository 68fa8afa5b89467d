package app.dropdown

import androidx.compose.ui.unit.Dp

/**
 * The dot sizes of PagerIndicator: the width of a dot, the wider width of the current
 * page's dot, the dots' height and the gap between dots.
 */
data class PagerIndicatorSize(
    val dotWidth: Dp,
    val selectedDotWidth: Dp,
    val dotHeight: Dp,
    val dotsSpacing: Dp,
)
