/*
 * Wraps cart and checkout screens in a Material Scaffold whose toolbar title, navigation icon and
 * navigation click all follow one remembered route string. A RouteChangedListener is given that
 * route state and is registered on the NavHostController for as long as the scaffold stays in
 * composition. Each recomposition maps the current route pattern to a title and icon. The toolbar
 * gets a RouteNavigationAction that reads the same route when clicked, so the icon and the click
 * target stay in step.
 */
package cart.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.nav.NavListenerDisposable
import app.toolbar.AppToolbar
import app.toolbar.ToolbarActions
import app.toolbar.ToolbarColors
import app.toolbar.ToolbarContent
import com.eldenex.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.navigation.NavHostController
import theme.appColors

@Composable
fun CartScaffold(navController: NavHostController, cartItemCount: Int, isCardUnMappedFromCart: MutableState<Boolean>, navigateUp: () -> Unit, close: () -> Unit, navigateUpToCart: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // Title and icon live in remembered state handed to ToolbarContent, so routes that fall to the
    // else branch keep whatever the last matched route set.
    val title = remember { mutableStateOf("") }
    val navigationIcon = remember { mutableStateOf(Icons.Filled.Close) }
    // Starting at "cart" gives the cart title and close icon until something writes a different
    // route.
    val route = remember { mutableStateOf("cart") }

    // Listen for destination changes while this scaffold is in composition
    DisposableEffect(Unit) {
        // The listener shares this route state with the when block and the navigation action
        // below.
        val listener = RouteChangedListener(route)
        navController.addOnDestinationChangedListener(listener)
        // Returning this object ties the listener's lifetime to the effect, whose dispose runs
        // when the scaffold leaves composition.
        NavListenerDisposable(navController, listener)
    }

    // Toolbar title and navigation icon for the current route
    when (route.value) {
        "edit_payment/{EditCard}/{IS_SINGLE_CARD}/{IS_SELECTED_CARD}/{CUSTOMER_EMAIL}" -> {
            title.value = stringResource(R.string.edit_payment_details)
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        "shipping_policy" -> {
            title.value = ""
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        "edit_shipping" -> {
            title.value = stringResource(R.string.edit_shipping)
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        "payment", "change_payment", "change_payment/{IS_ADD_NEW_CARD}" -> {
            title.value = stringResource(R.string.payment_details)
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        "checkout/confirmation/{OrderNumber}/{OrderInfo}" -> {
            title.value = stringResource(R.string.order_confirmation)
            // Close matches the click handling, since RouteNavigationAction sends this route to
            // close rather than back.
            navigationIcon.value = Icons.Filled.Close
        }
        "cart" -> {
            // With 3 items the quantity string is formatted with 3, while with 0 the plain cart
            // title is used.
            val string = if (cartItemCount > 0) {
                stringResource(R.string.cart_title_quantity, cartItemCount)
            } else {
                stringResource(R.string.cart_title)
            }
            title.value = string
            navigationIcon.value = Icons.Filled.Close
        }
        "place_order" -> {
            title.value = stringResource(R.string.place_order)
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        "shipping/{IS_SAVED_CARDS_AVAILABLE}/{CARD_INFO}" -> {
            title.value = stringResource(R.string.shipping_address)
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        "update_payment?IS_FROM_CART={IS_FROM_CART}" -> {
            title.value = stringResource(R.string.change_payment)
            navigationIcon.value = Icons.AutoMirrored.Filled.ArrowBack
        }
        else -> {}
    }

    Scaffold(
        topBar = {
            val colors = ToolbarColors(appColors().background, appColors().content)
            val toolbarContent = ToolbarContent(title, navigationIcon)
            val navigationAction = remember(close, isCardUnMappedFromCart, navigateUpToCart, navigateUp) {
                // The route is not a remember key, but the action reads route.value at click time,
                // so it still sees the latest route.
                RouteNavigationAction(route, close, isCardUnMappedFromCart, navigateUpToCart, navigateUp)
            }
            AppToolbar(colors, toolbarContent, ToolbarActions(navigationAction))
        },
        content = content
    )
}
