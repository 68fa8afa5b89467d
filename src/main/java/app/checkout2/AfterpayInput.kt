/*
 * Input carrying an optional Afterpay token; the token itself may be null.
 */
package app.checkout2

data class AfterpayInput(val afterpay_token: String?)
