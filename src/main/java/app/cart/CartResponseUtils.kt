/*
 * Turns Apollo cart responses into domain results: checkErrors maps three server error messages to
 * typed ApiException, and toCart unwraps the payment-method mutation's cart through
 * CartDetailMapper.
 */
package app.cart

import app.apierror.ApiException
import app.cart.CartDetailMapper.toCartDetail
import app.cart.mutation.SetPaymentMethodOnCartMutation
import app.cart2.Cart
import app.cart2.CartErrorType
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Only errors starting with one of three fixed, case-sensitive prefixes throw; other errors return
 * normally. When several match, expired cart wins, then unauthorized, then inactive.
 */
fun ApolloResponse<*>.checkErrors() {
    if (hasErrors()) {
        val expiredCart = errors?.firstOrNull {
            it.message.startsWith("Could not find a cart with ID", ignoreCase = false)
        }

        val unauthorizedCart = errors?.firstOrNull {
            it.message.startsWith("The current user cannot perform operations on cart", ignoreCase = false)
        }

        val inactiveCart = errors?.firstOrNull {
            it.message.startsWith("The cart isn't active", ignoreCase = false)
        }

        when {
            expiredCart != null -> {
                throw ApiException(
                    type = CartErrorType.EXPIRED_CART_ID,
                    cause = IllegalStateException(expiredCart.message)
                )
            }

            unauthorizedCart != null -> {
                throw ApiException(
                    type = CartErrorType.UNAUTHORIZED_CART_ACCESS,
                    cause = IllegalStateException(unauthorizedCart.message)
                )
            }
            inactiveCart !=null ->{
                throw ApiException(
                    type = CartErrorType.INACTIVE_CART,
                    cause = IllegalStateException(inactiveCart.message)
                )
            }
        }
    }
}

fun ApolloResponse<SetPaymentMethodOnCartMutation.Data2>.toCart(): Cart {
    val cartFragment = data?.setPaymentMethodOnCart?.cart?.cartFragment
    // Any null step in the chain throws NullPointerException at !!, since this function does not
    // call checkErrors.
    return cartFragment?.let { toCartDetail(it) }!!
}
