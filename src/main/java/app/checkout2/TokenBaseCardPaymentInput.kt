package app.checkout2
import com.apollographql.apollo3.api.Optional

/**
 * Information about a payment.
 */
data class TokenBaseCardPaymentInput(
    /**
     * AcceptJS Payment Nonce key.
     */
    val acceptjsKey: Optional<String?> = Optional.Absent,
    /**
     * AcceptJS Payment Nonce value.
     */
    val acceptjsValue: Optional<String?> = Optional.Absent,
    /**
     * Card ID.
     */
    val cardId: Optional<String?> = Optional.Absent,
    /**
     * Credit card BIN.
     */
    val ccBin: Optional<String?> = Optional.Absent,
    /**
     * Credit card holder CID.
     */
    val ccCid: Optional<String?> = Optional.Absent,
    /**
     * Credit card expiration month.
     */
    val ccExpMonth: Optional<String?> = Optional.Absent,
    /**
     * Credit card expiration year.
     */
    val ccExpYear: Optional<String?> = Optional.Absent,
    /**
     * Last 4 card digits.
     */
    val ccLast4: Optional<String?> = Optional.Absent,
    /**
     * Credit card number.
     */
    val ccNumber: Optional<String?> = Optional.Absent,
    /**
     * Credit card owner.
     */
    val ccOwner: Optional<String?> = Optional.Absent,
    /**
     * Type of a credit card.
     */
    val ccType: Optional<String?> = Optional.Absent,
    /**
     * eCheck account name.
     */
    val echeckAccountName: Optional<String?> = Optional.Absent,
    /**
     * eCheck account number.
     */
    val echeckAccountNo: Optional<String?> = Optional.Absent,
    /**
     * eCheck account type.
     */
    val echeckAccountType: Optional<EcheckAccountType?> = Optional.Absent,
    /**
     * eCheck bank name.
     */
    val echeckBankName: Optional<String?> = Optional.Absent,
    /**
     * eCheck routing number.
     */
    val echeckRoutingNo: Optional<String?> = Optional.Absent,
    /**
     * Whether to save the credit card.
     */
    val save: Optional<Boolean?> = Optional.Absent,
) {
  /**
   * Every field defaults to Input.Absent, which leaves it out, unlike an explicit null. Card
   * month, year and last four are Strings here, unlike the Int fields in CreditCardDetailsInput,
   * so leading zeros are kept.
   */
  override fun toString(): String = "TokenBaseCardPaymentInput(acceptjs_key=$acceptjsKey, " +
      "acceptjs_value=$acceptjsValue, " + "card_id=$cardId, " + "cc_bin=$ccBin, " +
      "cc_cid=$ccCid, " + "cc_exp_month=$ccExpMonth, " + "cc_exp_year=$ccExpYear, " +
      "cc_last4=$ccLast4, " + "cc_number=$ccNumber, " + "cc_owner=$ccOwner, " +
      "cc_type=$ccType, " + "echeck_account_name=$echeckAccountName, " +
      "echeck_account_no=$echeckAccountNo, " + "echeck_account_type=$echeckAccountType, " +
      "echeck_bank_name=$echeckBankName, " + "echeck_routing_no=$echeckRoutingNo, " +
      "save=$save" + ")"
}
