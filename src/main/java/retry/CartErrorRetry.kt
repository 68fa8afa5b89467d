package retry

import app.apierror.ApiException
import app.cart2.CartErrorType

/**
 * True for the errors that a new cart clears: an expired, foreign or inactive cart id. The
 * repository then forgets its stored cart id and tries once more.
 */
fun ApiException.isRetryable(): Boolean =
    type == CartErrorType.EXPIRED_CART_ID || type == CartErrorType.UNAUTHORIZED_CART_ACCESS ||
        type == CartErrorType.INACTIVE_CART
