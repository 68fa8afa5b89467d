package app.fragments.support

import androidx.navigation.NavController
import app.menu.ComposeMenuItem
import app.nav.navigateToItem

class MenuItemNavigator(val navController: NavController): Function1<ComposeMenuItem, Any?> {

  override operator fun invoke(menuItem: ComposeMenuItem): Any? {
    // The 4 is passed unchanged to navigateToItem alongside the menu id.
    return navigateToItem(menuItem.menuId, 4, navController)
  }
}
