/*
 * Hosts the checkout navigation graph inside CartScaffold, with cart as the start destination. One
 * CheckoutNavActions drives both the scaffold's up, close and back-to-cart controls and the graph
 * built by CheckoutNavGraph.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import cart.compose.CartScaffold
import app.links.LinkHandler
import com.eldenex.feature.cart.viewmodel.CheckoutViewModel

@Composable
fun CheckoutContent(
    navController: NavHostController,
    linkHandler: LinkHandler?,
    isCardUnMappedFromCart: MutableState<Boolean>,
    model: CheckoutViewModel = hiltViewModel(),
) {
    // Created once with no keys, so a different navController, linkHandler or model passed later
    // is not picked up.
    val navActions = remember {
        CheckoutNavActions(navController, linkHandler, model)
    }

    // Shows 0 until the view model state emits.
    val cartItemCount by model.state.collectAsState(initial = 0)

    CartScaffold(
        navController = navController,
        cartItemCount = cartItemCount,
        isCardUnMappedFromCart = isCardUnMappedFromCart,
        navigateUp = { navActions.backOrReturn() },
        close = { navActions.openDefault() },
        navigateUpToCart = { navActions.returnToCart(true) }
    ) {
        NavHost(
            navController = navController,
            startDestination = "cart",
            route = "checkout",
            builder = remember(isCardUnMappedFromCart) {
                CheckoutNavGraph(navActions, isCardUnMappedFromCart)
            }
        )
    }
}
