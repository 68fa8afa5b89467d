package app.cart

import app.apierror.ApiException
import app.cart.mutation.SetPaymentMethodOnCartMutation
import app.cart2.Cart
import app.cart2.CartErrorType
import com.apollographql.apollo3.api.json.JsonReader

/**
 * A cart error is thrown only when a() is true and a message in d starts with one of the known
 * prefixes; other errors return without throwing.
 */
fun JsonReader<*>.throwIfCartError() {
    if (a()) {
        // The match uses the start of the message with case kept, so a change in wording or case
        // lets the error pass unthrown.
        val expiredCart = d?.firstOrNull {
            it.a.startsWith("Could not find a cart with ID", ignoreCase = false)
        }

        val unauthorizedCart = d?.firstOrNull {
            it.a.startsWith("The current user cannot perform operations on cart", ignoreCase = false)
        }

        val inactiveCart = d?.firstOrNull {
            it.a.startsWith("The cart isn't active", ignoreCase = false)
        }

        when {
            // When several messages match, the expired cart wins, then unauthorized access, then
            // the inactive cart.
            expiredCart != null -> {
                throw ApiException(
                    errorType = CartErrorType.EXPIRED_CART_ID,
                    cause = IllegalStateException(expiredCart.a)
                )
            }

            unauthorizedCart != null -> {
                throw ApiException(
                    errorType = CartErrorType.UNAUTHORIZED_CART_ACCESS,
                    cause = IllegalStateException(unauthorizedCart.a)
                )
            }
            inactiveCart !=null ->{
                throw ApiException(
                    errorType = CartErrorType.INACTIVE_CART,
                    cause = IllegalStateException(inactiveCart.a)
                )
            }
        }
    }
}

/**
 * This throws when the payment-method response has no cart fragment, instead of returning null.
 */
fun JsonReader<SetPaymentMethodOnCartMutation.Data>.toCartModel(): Cart {
    val cartFragment = c?.setPaymentMethodOnCart?.cart?.cartFragment
    return cartFragment?.let { toCartDetail(it) }!!
}
