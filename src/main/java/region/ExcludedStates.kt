package region

/**
 * Codes of the states, territories and military regions the store does not ship to (the
 * TERRITORY_CODES list, moved here from os/ShippingUtils.kt under the name the cart repository reads).
 */
val excludedStateCodes = listOf("AK", "AS", "AF", "AA", "AC", "AE", "AM", "AP", "DC", "FM", "GU", "HI", "MH", "MP", "PW", "PR", "VI")
