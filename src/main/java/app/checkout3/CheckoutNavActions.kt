/*
 * Collects checkout navigation as lambda properties that screens receive as callbacks. Most build
 * a route, encoding text or JSON nav objects so each fits one path segment, and then navigate the
 * shared NavController. Others pass results through savedStateHandle before popping, open links
 * through the optional LinkHandler, or call the view model. cartStateHandler picks the next
 * checkout step and ends in placeOrder or shipping, which are declared after it but only read when
 * it runs.
 */
package app.checkout3

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.auth.interactor.AuthEventInteractor
import account.auth.AuthIntent
import app.cart2.Cart
import app.cart2.CardInfo2
import json.toJson
import app.links.LinkHandler
import app.message.CardStatus
import app.ui2.AppLinks
import com.eldenex.feature.cart.navigation.navtype.Card
import com.eldenex.feature.cart.navigation.navtype.CardDetails
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav
import com.eldenex.feature.cart.navigation.navtype.CustomerAddress
import com.eldenex.feature.cart.navigation.navtype.Details
import com.eldenex.feature.cart.navigation.navtype.OrderConfirmationInfoNav
import com.eldenex.feature.cart.navigation.navtype.StateRegion
import com.eldenex.feature.cart.viewmodel.CheckoutViewModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch

class CheckoutNavActions(
    navController: NavController,
    linkHandler: LinkHandler?,
    viewModel: CheckoutViewModel
) {
    /**
     * Without a complete shipping address it goes to shipping. Otherwise, placing an order with no
     * token and no card goes to card entry, a cart needing card entry goes to payment, and
     * anything else places the order. Example: shouldPlaceOrder true, showSaveOption false, empty
     * tokenbaseCardId and null card give payment.
     */
    val cartStateHandler: (Cart, Boolean, Boolean, Card?) -> Unit =
        cartStateHandler@{ cart: Cart, shouldPlaceOrder: Boolean, showSaveOption: Boolean, card: Card? ->
            if (cart.shippingAddress?.isComplete() == true) {
                val paymentMethod = cart.selectedPaymentMethod
                // This must precede the next check, which has the same condition without
                // showSaveOption and would otherwise catch this case as well.
                if (shouldPlaceOrder && showSaveOption && (paymentMethod?.tokenbaseCardId.isNullOrEmpty() && card == null)) {
                    navController.navigate("update_payment?IS_FROM_CART=true")
                    return@cartStateHandler
                }

                if (shouldPlaceOrder && (paymentMethod?.tokenbaseCardId.isNullOrEmpty() && card == null)) {
                    navController.navigate("payment")
                    return@cartStateHandler
                }

                if (cart.isCardEntryRequired()) {
                    navController.navigate("payment")
                    return@cartStateHandler
                }

                placeOrder()
            } else {
                shipping(showSaveOption, card)
            }
        }

    val editShipping: () -> Unit = {
        navController.navigate("edit_shipping")
    }

    /**
     * URL-encodes the code so that characters such as '/' cannot split the route segment;
     * URLEncoder turns spaces into '+'.
     */
    val changePayment: (String) -> Unit = { code: String ->
        navController.navigate(
            "change_payment/" +
                URLEncoder.encode(
                    code,
                    StandardCharsets.UTF_8.toString()
                )
        )
    }

    /**
     * Copies the card and its billing address into CardInfoNav, then serialises it to JSON and
     * Uri-encodes it as one segment. The flags and billing are appended unencoded, so a null
     * billing becomes the text null.
     */
    val editPayment: (CardInfo2, Boolean, Boolean, String?) -> Unit =
        { card: CardInfo2, isEdit: Boolean, shouldUpdate: Boolean, billing: String? ->
            val address = card.billingAddress
            val region = address.state
            val cardInfo = CardInfoNav(
                Details(
                    card.details.type,
                    card.details.maskedCC,
                    card.details.expirationDate
                ),
                card.paymentMethodCode,
                card.publicHash,
                card.isDefault,
                card.hash,
                CustomerAddress(
                    address.firstName,
                    address.lastName,
                    address.addressLine2,
                    address.street,
                    address.city,
                    StateRegion(region.id, region.code, region.name),
                    address.zipCode,
                    address.country,
                    address.isDefaultShipping,
                    address.isDefaultBilling
                )
            )

            val encodedCard: String = cardInfo.toJson()
                .let(Uri::encode)
            navController.navigate(
                "edit_payment/$encodedCard/$isEdit/$shouldUpdate/$billing"
            )
        }

    val updatePayment: () -> Unit = {
        navController.navigate("update_payment?IS_FROM_CART={IS_FROM_CART}")
    }

    /**
     * The status is stored on the entry below before popping, so that screen can read
     * EDIT_CARD_STATUS when it resumes. With no previous entry, nothing is stored but the pop
     * still runs.
     */
    val editCardResult: (CardStatus) -> Unit = { status: CardStatus ->
        navController.previousBackStackEntry?.savedStateHandle?.set("EDIT_CARD_STATUS", status)
        navController.popBackStack()
    }

    val backOrReturn: () -> Unit = {
        if (!navController.navigateUp()) {
            linkHandler?.close()
        }
    }

    val returnToCart: (Boolean) -> Unit = { isDeleteCard: Boolean ->
        val cartBackStackEntry =
            navController.currentBackStack.value.reversed()
                .firstOrNull { it.destination.hasRoute("cart", it.arguments) }

        if (cartBackStackEntry != null) {
            // Searching the stack from the top finds the latest cart entry. The flag is set before
            // popping, so cart sees IS_DELETE_CARD once it is on top again; inclusive false keeps
            // cart itself.
            cartBackStackEntry.savedStateHandle["IS_DELETE_CARD"] = isDeleteCard
            navController.popBackStack("cart", false)
        } else {
            // Reached when no cart entry exists; callers get an exception rather than a silent
            // no-op.
            throw IllegalArgumentException(
                "No destination with route cart is on the NavController's back stack. The current destination is ${navController.currentDestination}"
            )
        }
    }

    val shippingPolicy: () -> Unit = {
        navController.navigate("shipping_policy")
    }

    val termsAndConditions: () -> Unit = {
        navController.navigate("terms_and_conditions")
    }

    /**
     * Pops everything above cart while keeping cart, so going back from place_order lands straight
     * on the cart.
     */
    val placeOrder: () -> Unit = {
        navController.navigate(
            "place_order",
            NavOptions.Builder().setPopUpTo("cart", false).build()
        )
    }

    /**
     * Wraps a possibly null card in CardDetails, so the route always carries a JSON segment to
     * decode.
     */
    val shipping: (Boolean, Card?) -> Unit = { shouldPlaceOrder: Boolean, paymentDetails: Card? ->
        navController.navigate(
            "shipping/$shouldPlaceOrder/" + CardDetails(paymentDetails).toJson()
                .let(Uri::encode)
        )
    }

    /**
     * Throws NullPointerException when cart.email is null, and the email fills the fullName field.
     * A cart without an address gives an empty address. popUpTo cart keeps cart below the
     * confirmation screen.
     */
    val orderConfirmation: (String, Cart) -> Unit = { orderId: String, cart: Cart ->
        val fullName = cart.email!!
        val shippingAddress = cart.shippingAddress?.formatAddress().orEmpty()
        val itemCount = cart.items.size
        val rewardPoints = cart.rewards?.earnable?.amount
        val navInfo = OrderConfirmationInfoNav(fullName, shippingAddress, itemCount, rewardPoints)

        navController.navigate(
            "checkout/confirmation/$orderId/${Uri.encode(navInfo.toJson())}",
            navOptions { popUpTo("cart") { } }
        )
    }

    /**
     * Appends path as one encoded segment under AppLinks.baseUri; without a link handler the call
     * does nothing.
     */
    val openPath: (String) -> Unit = { path: String ->
        if (linkHandler != null) {
            val uri = AppLinks.baseUri.buildUpon().appendPath(path).build()
            linkHandler.openUri(uri)
        }
    }

    val openDefault: () -> Unit = {
        linkHandler?.openUri(AppLinks.baseUri)
    }

    val showLogin: () -> Unit = {
        viewModel.configRepository.map(
            AuthEventInteractor.Params(
                AuthIntent.SHOW_LOGIN,
                updateUserProfile = true
            )
        )
    }

    val reloadCart: () -> Unit = {
        viewModel.viewModelScope.launch {
            viewModel.handleCheckoutError()
        }
    }

    val paypal: (String) -> Unit = { paymentMethodId: String ->
        navController.navigate(
            "paypal/${
                URLEncoder.encode(
                    paymentMethodId,
                    StandardCharsets.UTF_8.toString()
                )
            }"
        )
    }
}
