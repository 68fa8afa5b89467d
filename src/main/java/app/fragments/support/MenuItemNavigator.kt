package app.fragments.support

import androidx.navigation.NavController
import app.menu.ComposeMenuItem
import app.nav.navigateToItem

/**
 * Click handler that navigates to a menu item's id through the nav controller, passing 4, and
 * returns navigateToItem's Boolean result.
 */
class MenuItemNavigator(val navController: NavController): Function1<ComposeMenuItem, Boolean> {

  override operator fun invoke(menuItem: ComposeMenuItem): Boolean {
    return navigateToItem(menuItem.menuId, 4, navController)
  }
}
