package cart.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.toolbar.AppToolbar
import app.toolbar.ToolbarActions
import app.toolbar.ToolbarColors
import app.toolbar.ToolbarContent
import com.eldenex.android.R
import v1.a_2
import v1.c_2

@Composable
fun CartScaffold(navController: androidx.navigation.e_2, cartItemCount: Int, isCardUnMappedFromCart: MutableState<Boolean>, navigateUp: () -> Unit, close: () -> Unit, navigateUpToCart: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // Kept across recompositions so the when block below can overwrite these values in place
    // instead of allocating new state.
    val title = remember { mutableStateOf("") }
    val navigationIcon = remember { mutableStateOf(c_2.a()) }
    val route = remember { mutableStateOf("cart") }

    // Listen for destination changes while this scaffold is in composition
    DisposableEffect(Unit) {
        val listener = RouteChangedListener(route)
        navController.b(listener)
        RouteListenerDisposer(navController, listener)
    }

    // Toolbar title and navigation icon for the current route
    when (route.value) {
        "edit_payment/{EditCard}/{IS_SINGLE_CARD}/{IS_SELECTED_CARD}/{CUSTOMER_EMAIL}" -> {
            title.value = stringResource(R.string.edit_payment_details)
            navigationIcon.value = a_2.a()
        }
        "shipping_policy" -> {
            title.value = ""
            navigationIcon.value = a_2.a()
        }
        "edit_shipping" -> {
            title.value = stringResource(R.string.edit_shipping)
            navigationIcon.value = a_2.a()
        }
        "payment", "change_payment", "change_payment/{IS_ADD_NEW_CARD}" -> {
            title.value = stringResource(R.string.payment_details)
            navigationIcon.value = a_2.a()
        }
        "checkout/confirmation/{OrderNumber}/{OrderInfo}" -> {
            title.value = stringResource(R.string.order_confirmation)
            navigationIcon.value = c_2.a()
        }
        "cart" -> {
            // A count of zero or less shows the plain title rather than a quantity of zero.
            val string = if (cartItemCount > 0) {
                stringResource(R.string.cart_title_quantity, cartItemCount)
            } else {
                stringResource(R.string.cart_title)
            }
            title.value = string
            navigationIcon.value = c_2.a()
        }
        "place_order" -> {
            title.value = stringResource(R.string.place_order)
            navigationIcon.value = a_2.a()
        }
        "shipping/{IS_SAVED_CARDS_AVAILABLE}/{CARD_INFO}" -> {
            title.value = stringResource(R.string.shipping_address)
            navigationIcon.value = a_2.a()
        }
        "update_payment?IS_FROM_CART={IS_FROM_CART}" -> {
            title.value = stringResource(R.string.change_payment)
            navigationIcon.value = a_2.a()
        }
        else -> {}
    }

    Scaffold(
        topBar = {
            val colors = ToolbarColors(c3.e_2.p().a(), c3.e_2.p().b)
            val toolbarContent = ToolbarContent(title, navigationIcon)
            val navigationAction = remember(close, isCardUnMappedFromCart, navigateUpToCart, navigateUp) {
                RouteNavigationAction(route, close, isCardUnMappedFromCart, navigateUpToCart, navigateUp)
            }
            AppToolbar(colors, toolbarContent, ToolbarActions(navigationAction))
        },
        content = content
    )
}
