package app.checkout2

/**
 * Input for Payflow Link.
 */
data class PayflowLinkInput(
    /**
     * URL to redirect to if the customer cancels the transaction.
     */
    val cancelUrl: String? = null,
    /**
     * URL to redirect to if an error occurs.
     */
    val errorUrl: String? = null,
    /**
     * URL to redirect to when a transaction is complete.
     */
    val returnUrl: String? = null,
) {
  /**
   * All three redirect URLs are optional and default to null; names print in schema snake_case.
   */
  override fun toString(): String = "PayflowLinkInput(cancel_url=$cancelUrl, " +
      "error_url=$errorUrl, " + "return_url=$returnUrl" + ")"
}
