package app.checkout2

/**
 * Braintree credit card vault payment option.
 */
data class BraintreeCcVaultInput(
    /**
     * Device data.
     */
    val deviceData: String? = null,
    /**
     * Public hash.
     */
    val publicHash: String? = null,
) {
  /**
   * Both fields default to null and print under their schema snake_case names.
   */
  override fun toString(): String = "BraintreeCcVaultInput(device_data=$deviceData, " +
      "public_hash=$publicHash" + ")"
}
