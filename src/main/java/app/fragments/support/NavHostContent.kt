/*
 * Builds the bottom navigation menu around one saveable selected-tab id, which starts at the
 * graph's start destination and is shared with DestinationChangedHandler, which updates it on each
 * navigation.
 */
package app.fragments.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavController
import app.nav.NavigationMenu
import com.eldenex.android.home.MainFragment

@Composable
fun NavHostContent(navController: NavController, fragment: MainFragment) {
  // The initializer is typed to return Any, so the cast is needed to share the state as
  // MutableState<Int>.
  val remember = rememberSaveable(init = NavEntryStateProvider(navController)) as MutableState<Int>
  NavigationMenu(navController, fragment.bottomTabs,
      remember, onItemClick = MenuItemNavigator(navController), onNavigate = DestinationChangedHandler(fragment, remember))
}
