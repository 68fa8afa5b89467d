package app.checkout2

/**
 * Input for PayflowExpress.
 */
data class PayflowExpressInput(
    /**
     * Payer ID.
     */
    val payerId: String? = null,
    /**
     * Payment token.
     */
    val token: String? = null,
) {
  /**
   * Both fields are nullable and default to null; names print in schema snake_case.
   */
  override fun toString(): String = "PayflowExpressInput(payer_id=$payerId, " + "token=$token" + ")"
}
