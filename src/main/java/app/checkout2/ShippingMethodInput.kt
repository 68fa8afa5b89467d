package app.checkout2

import app.cart2.ShippingMethod

data class ShippingMethodInput(
    /**
     * Carrier code.
     */
    val carrierCode: String,
    /**
     * Shipping method code.
     */
    val methodCode: String,
) {
  /**
   * Both codes are required non-null Strings, with no defaults, so each must be given.
   */
  override fun toString(): String = "ShippingMethodInput(carrier_code=$carrierCode, " +
      "method_code=$methodCode" + ")"

  companion object {
    /** The input of the given method; with none chosen, the first (default) method. */
    fun from(shippingMethod: ShippingMethod?): ShippingMethodInput =
        (shippingMethod ?: ShippingMethod.entries.first()).let { ShippingMethodInput(it.carrierCode, it.methodCode) }
  }
}
