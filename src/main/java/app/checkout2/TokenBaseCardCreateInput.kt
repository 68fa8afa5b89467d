package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * Payment token creation details.
 */
data class TokenBaseCardCreateInput(
    /**
     * Represents Tokenbase status.
     */
    val active: Optional<Boolean?>,
    /**
     * Additional payment information.
     */
    val additional: Optional<TokenBaseCardPaymentInput?>,
    /**
     * address information.
     */
    val address: Optional<CustomerAddressInput?>,
    /**
     * Customer email address.
     */
    val customerEmail: String,
    /**
     * Customer's IP address.
     */
    val customerIp: Optional<String?> = Optional.Absent,
    /**
     * Token expiration date.
     */
    val expires: Optional<String?>,
    /**
     * is default card.
     */
    val isDefault: Optional<Boolean?>,
    /**
     * Tokenbase card method.
     */
    val method: String,
    /**
     * Customer's payment_id.
     */
    val paymentId: Optional<String?> = Optional.Absent,
    /**
     * Profile ID.
     */
    val profileId: Optional<String?> = Optional.Absent,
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
