package app.nav

import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.menu.ComposeMenuItem

/*
 * Source form of the Compose-compiler output in BottomNavigationKt.kt, which the build leaves out.
 */

/**
 * Bar of items; by default it takes the theme colours, and a missing click handler is one that
 * always returns false.
 */
@Composable
public fun BottomNavigation(
    menu: List<ComposeMenuItem>,
    selectedItemMenuId: Int?,
    colors: BottomNavigationBarColors = BottomNavigationBarColors(
        MaterialTheme.colors.primary,
        MaterialTheme.colors.onSurface,
        MaterialTheme.colors.surface,
        MaterialTheme.colors.onPrimary,
        MaterialTheme.colors.error,
    ),
    onItemClick: (ComposeMenuItem) -> Boolean = NotSelectedPredicate,
) {
    BottomNavigation(
        backgroundColor = colors.background,
        contentColor = colors.selectedContent,
        elevation = 0.dp,
    ) {
        for (item in menu) {
            // The click action is remembered per item and rebuilt when the item or the handler
            // changes.
            val action = remember(onItemClick, item) { ItemClickAction(onItemClick, item) }
            BottomNavigationItem(item, selectedItemMenuId, colors, action)
        }
    }
}
