/*
 * Draws a bottom navigation bar from a menu list and keeps its highlighted item in step with the
 * NavController. Clicks go to onItemClick, which by default calls navigateToItem and reports
 * whether the controller reached that item. With the default handlers a click does not set the
 * selection itself. Instead, a destination-changed listener updates selectedId when a new
 * destination matches a menu id. That listener is removed through NavListenerDisposable.
 */
package app.nav

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.flow.util.hasDestinationId
import app.menu.ComposeMenuItem
import com.eldenex.android.R

@Composable
fun NavigationMenu(
    navController: NavController,
    menu: List<ComposeMenuItem>,
    selectedId: MutableState<Int> = rememberSaveable { mutableStateOf(navController.graph.findStartDestination().id) },
    colors: BottomNavigationBarColors = BottomNavigationBarColors(
        selectedContent = MaterialTheme.colors.primary,
        unselectedContent = MaterialTheme.colors.onSurface,
        background = MaterialTheme.colors.surface,
        badgeContent = MaterialTheme.colors.onPrimary,
        badgeBackground = MaterialTheme.colors.error
    ),
    onItemClick: (item: ComposeMenuItem) -> Boolean = {
        navigateToItem(
            itemId = it.menuId,
            flags = 12,
            navController = navController
        )
    },
    onNavigate: (navController: NavController, destination: NavDestination, bundle: Bundle?) -> Unit = { _, destination, _ ->
        for (item in menu) {
            // The loop does not break, so if several items match, the last one in menu order
            // becomes selected.
            if (destination.hasDestinationId(item.menuId)) {
                selectedId.value = item.menuId
            }
        }
    }
) {

    val selectedMenuId = selectedId.value
    // Remembered against onItemClick, so BottomNavigation gets the same lambda object until the
    // handler changes.
    val cb = remember(onItemClick) {
        { item: ComposeMenuItem -> onItemClick(item) }
    }

    BottomNavigation(
        menu = menu,
        selectedItemMenuId = selectedMenuId,
        colors = colors,
        onItemClick = cb,
    )

    // Keyed on Unit, so the listener is added only once and keeps the onNavigate from the first
    // composition.
    DisposableEffect(Unit) {
        val listener = NavController.OnDestinationChangedListener(onNavigate)
        navController.addOnDestinationChangedListener(listener)
        NavListenerDisposable(navController, listener)
    }
}

// Bit 8 of flags saves the state of the destinations popped up to the start destination.
fun navigateToItem(itemId: Int, flags: Int ,navController: NavController): Boolean {
    var isNavigated = false

    // Pops back to the graph's start destination but keeps it. The default flags of 12 contain bit
    // 8 (12 and 8 = 8), so the state of the popped destinations is saved, and setRestoreState
    // brings it back.
    val options = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .setPopUpTo(navController.graph.findStartDestination().id, false, (flags and 8) != 0)

    val destinationId = navController.currentBackStackEntry?.destination?.parent?.findNode(itemId)
    // Activity destinations use anim resources. Every other result, including a null lookup, uses
    // animator resources.
    if (destinationId is ActivityNavigator.Destination) {
        options
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
    } else {
        options
            .setEnterAnim(R.animator.nav_default_enter_anim)
            .setExitAnim(R.animator.nav_default_exit_anim)
            .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
            .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
    }

    // An IllegalArgumentException from navigate is caught, and the function then returns false.
    try {
        navController.navigate(itemId, null, options.build())
        // Success is judged after navigation by testing the new current destination against
        // itemId. A missing back stack entry leaves the result false.
        navController.currentBackStackEntry?.destination?.let {
            isNavigated = it.hasDestinationId(itemId)
        }
    } catch (ex: IllegalArgumentException) {
    }

    return isNavigated
}
