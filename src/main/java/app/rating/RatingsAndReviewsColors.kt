/*
 * Immutable bundle of star, rate-text and review-link colors for rating UI.
 */
package app.rating

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class RatingsAndReviewsColors(
    val starFull: Color,
    val starEmpty: Color,
    val rateText: Color,
    val reviewLink: Color,
)
