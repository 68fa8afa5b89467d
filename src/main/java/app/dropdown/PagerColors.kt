/*
 * Holds two colours named active and inactive, compared by value.
 */
package app.dropdown

import androidx.compose.ui.graphics.Color

data class PagerColors(
    val active: Color,
    val inactive: Color,
)
