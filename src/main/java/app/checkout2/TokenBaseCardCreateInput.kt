package app.checkout2

import graphql.Input

/**
 * Payment token creation details.
 */
data class TokenBaseCardCreateInput(
    /**
     * Represents Tokenbase status.
     */
    val active: Input<Boolean>,
    /**
     * Additional payment information.
     */
    val additional: Input<TokenBaseCardPaymentInput>,
    /**
     * address information.
     */
    val address: Input<CustomerAddressInput>,
    /**
     * Customer email address.
     */
    val customerEmail: String,
    /**
     * Customer's IP address.
     */
    val customerIp: Input<String> = Input.Absent,
    /**
     * Token expiration date.
     */
    val expires: Input<String>,
    /**
     * is default card.
     */
    val isDefault: Input<Boolean>,
    /**
     * Tokenbase card method.
     */
    val method: String,
    /**
     * Customer's payment_id.
     */
    val paymentId: Input<String> = Input.Absent,
    /**
     * Profile ID.
     */
    val profileId: Input<String> = Input.Absent,
) {
  /**
   * Only customerEmail and method are plain required Strings. The Input fields without defaults
   * must still be passed, even if Absent. Field names print in schema snake_case.
   */
  override fun toString(): String = "TokenBaseCardCreateInput(active=$active, " + "additional=$additional, " +
      "address=$address, " + "customer_email=$customerEmail, " + "customer_ip=$customerIp, " +
      "expires=$expires, " + "is_default=$isDefault, " + "method=$method, " +
      "payment_id=$paymentId, " + "profile_id=$profileId" + ")"
}
