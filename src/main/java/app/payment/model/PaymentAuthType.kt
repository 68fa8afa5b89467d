/*
 * Each constant carries a value string identical to its own name.
 */
package app.payment.model

enum class PaymentAuthType(val value: String) {
    PAN_ONLY("PAN_ONLY"),
    CRYPTOGRAM_3DS("CRYPTOGRAM_3DS"),
}
