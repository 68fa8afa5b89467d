/*
 * Assembles the checkout navigation graph as a NavGraphBuilder extension lambda that registers
 * each route string with its argument settings and a screen entry. Most entries are built once
 * from the shared nav actions, then invoked with the current back stack entry whenever their route
 * is shown. The shipping policy and terms routes call singleton objects instead. Path placeholders
 * in braces, and the query placeholder on update_payment, are matched by name against the
 * navArgument list. The builder objects in that list set each argument's type, default and
 * nullability. The processing flag reaches only the update_payment entry.
 */
package app.checkout3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Nothing is registered until the caller runs the returned lambda on a NavGraphBuilder, and each
 * run creates fresh entry objects. With the query form, plain update_payment resolves IS_FROM_CART
 * to its default false, while update_payment?IS_FROM_CART=true yields true.
 */
internal fun CheckoutNavGraph(navActions: CheckoutNavActions, processingState: MutableState<Boolean>): NavGraphBuilder.() -> Unit = {
    val cartContent = DeleteCardDestination(navActions)
    composable(
        route = "cart",
        arguments = listOf(navArgument("IS_DELETE_CARD", IsDeleteCardArgument)),
        content = { cartContent(it) }
    )

    val shippingContent = ShippingRoute(navActions)
    composable(
        route = "shipping/{IS_SAVED_CARDS_AVAILABLE}/{CARD_INFO}",
        arguments = listOf(
            navArgument("IS_SAVED_CARDS_AVAILABLE", IsSavedCardsAvailableArgument),
            navArgument("CARD_INFO", CardInfoArgument)
        ),
        content = { shippingContent(it) }
    )

    composable(route = "shipping_policy", content = { ShippingPolicyDestination(it) })

    val paymentContent = PaymentEntry(navActions)
    composable(route = "payment", content = { paymentContent(it) })

    val editPaymentContent = EditPaymentDestination(navActions)
    composable(
        route = "edit_payment/{EditCard}/{IS_SINGLE_CARD}/{IS_SELECTED_CARD}/{CUSTOMER_EMAIL}",
        arguments = listOf(
            navArgument("IS_SINGLE_CARD", IsSingleCardArgument),
            navArgument("IS_SELECTED_CARD", IsSelectedCardArgument),
            navArgument("EditCard", EditCardArgument),
            navArgument("CUSTOMER_EMAIL", CustomerEmailArgument)
        ),
        content = { editPaymentContent(it) }
    )

    val updatePaymentContent = PaymentDestination(navActions, processingState)
    composable(
        route = "update_payment?IS_FROM_CART={IS_FROM_CART}",
        arguments = listOf(navArgument("IS_FROM_CART", IsFromCartArgument)),
        content = { updatePaymentContent(it) }
    )

    val paypalContent = PaypalEntry(navActions)
    composable(
        route = "paypal/{PayPalUrl}",
        arguments = listOf(navArgument("PayPalUrl", PayPalUrlArgument)),
        content = { paypalContent(it) }
    )

    val editShippingContent = EditShippingDestination(navActions)
    composable(route = "edit_shipping", content = { editShippingContent(it) })

    val changePaymentContent = ChangePaymentDestination(navActions)
    composable(
        route = "change_payment/{IS_ADD_NEW_CARD}",
        arguments = listOf(navArgument("IS_ADD_NEW_CARD", IsAddNewCardArgument)),
        content = { changePaymentContent(it) }
    )

    composable(route = "terms_and_conditions", content = { TermsAndConditionsDestination(it) })

    val placeOrderContent = PlaceOrderEntry(navActions)
    composable(
        route = "place_order",
        content = { placeOrderContent(it) }
    )

    val confirmationContent = OrderConfirmationEntry(navActions)
    composable(
        route = "checkout/confirmation/{OrderNumber}/{OrderInfo}",
        arguments = listOf(
            navArgument("OrderNumber", OrderNumberArgument),
            navArgument("OrderInfo", OrderInfoArgument)
        ),
        content = { confirmationContent(it) }
    )
}
