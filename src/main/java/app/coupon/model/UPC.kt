package app.coupon.model

import ek.b_2

/**
 * Holds the UPC strings listed under the "UPC" key.
 */
data class UPC(
    @b_2("UPC") val upc: List<String>
)
