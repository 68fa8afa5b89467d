/*
 * Groups four Dp sizes in a data class with value equality and copy.
 */
package app.dropdown

import androidx.compose.ui.unit.Dp

data class PagerSizes(
    val indicatorWidth: Dp,
    val activeIndicatorWidth: Dp,
    val indicatorHeight: Dp,
    val spacing: Dp,
)
