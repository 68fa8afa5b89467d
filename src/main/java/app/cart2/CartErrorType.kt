/*
 * Cart-specific error kinds, usable wherever an ApiErrorType is expected.
 */
package app.cart2

import app.apierror.ApiErrorType
enum class CartErrorType: ApiErrorType {
    EXPIRED_CART_ID,
    UNAUTHORIZED_CART_ACCESS,
    INACTIVE_CART,
    INVALID_CART_STATE
}
