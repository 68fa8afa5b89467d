/*
 * Payment-specific error kinds, usable wherever an ApiErrorType is expected.
 */
package app.payment2

import app.apierror.ApiErrorType
enum class PaymentErrorType : ApiErrorType {
    INVALID_PAYMENT_CARD,
    GOOGLE_PAY,
    UNSUPPORTED_PAYMENT_CARD_TYPE

}
