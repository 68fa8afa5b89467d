package cart.compose

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Keeps the checkout toolbar's route state on the destination the NavController shows (its route pattern,
 * e.g. "shipping/{IS_SAVED_CARDS_AVAILABLE}/{CARD_INFO}"); a destination without a route leaves it as it is.
 */
class RouteChangedListener(private val route: MutableState<String>) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        destination.route?.let { route.value = it }
    }
}
