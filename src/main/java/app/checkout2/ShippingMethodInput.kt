package app.checkout2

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
}
