/*
 * Holds the five colours one bottom navigation bar and its badges draw with.
 */
package app.nav

import androidx.compose.ui.graphics.Color

data class BottomNavigationBarColors(
    val selectedContent: Color,
    val unselectedContent: Color,
    val background: Color,
    val badgeContent: Color,
    val badgeBackground: Color,
)
