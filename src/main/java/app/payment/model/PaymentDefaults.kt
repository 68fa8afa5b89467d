/*
 * Singleton holding the default AuthDataLevel, which is FULL rather than MIN.
 */
package app.payment.model

object PaymentDefaults {
    val defaultLevel = AuthDataLevel.FULL
}
