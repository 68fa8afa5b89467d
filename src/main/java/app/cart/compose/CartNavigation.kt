/*
 * Holds the callbacks the cart screen uses to leave for checkout, product, payment, sign-in and
 * enrollment flows, plus a nullable card-deletion flag.
 */
package app.cart.compose

import app.cart2.Cart
import com.eldenex.feature.cart.navigation.navtype.Card

data class CartNavigation(
    val isFromDeleteCard: Boolean?,
    val checkout: (cart: Cart, acceptTnCs: Boolean, continueToCheckout: Boolean, card: Card?) -> Unit,
    val viewProduct: (String) -> Unit,
    val paypal: (String) -> Unit,
    val googlePay: (Cart, List<String>) -> Unit,
    val login: () -> Unit,
    val enrollInWellness: () -> Unit
)
