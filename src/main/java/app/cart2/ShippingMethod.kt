/*
 * Single shipping option whose constant carries a carrier code and method code.
 */
package app.cart2

enum class ShippingMethod(val carrierCode: kotlin.String, val methodCode: kotlin.String) {
    BEST_WAY("tablerate", "bestway")
}
