package app.checkout2

/**
 * Credit card input data for the Braintree payment method.
 */
data class BraintreeInput(
    /**
     * Data collected about the device the customer is using.
     */
    val deviceData: String? = null,
    /**
     * Enable or disable the active payment token.
     */
    val isActivePaymentTokenEnabler: Boolean = false,
    /**
     * Payment method nonce.
     */
    val paymentMethodNonce: String? = null,
) {
  /**
   * isActivePaymentTokenEnabler defaults to false, not null, so it always has a value. The other
   * two fields are nullable.
   */
  override fun toString(): String = "BraintreeInput(device_data=$deviceData, " +
      "is_active_payment_token_enabler=$isActivePaymentTokenEnabler, " +
      "payment_method_nonce=$paymentMethodNonce" + ")"
}
