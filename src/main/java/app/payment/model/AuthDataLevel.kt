/*
 * Two-value enum, MIN and FULL; PaymentDefaults uses FULL as its defaultLevel.
 */
package app.payment.model

enum class AuthDataLevel {
    MIN,
    FULL
}
