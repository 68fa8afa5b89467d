package app.checkout2

import graphql.Input

/**
 * Information about a payment.
 */
data class TokenBaseCardPaymentInput(
    /**
     * AcceptJS Payment Nonce key.
     */
    val acceptjsKey: Input<String> = Input.Absent,
    /**
     * AcceptJS Payment Nonce value.
     */
    val acceptjsValue: Input<String> = Input.Absent,
    /**
     * Card ID.
     */
    val cardId: Input<String> = Input.Absent,
    /**
     * Credit card BIN.
     */
    val ccBin: Input<String> = Input.Absent,
    /**
     * Credit card holder CID.
     */
    val ccCid: Input<String> = Input.Absent,
    /**
     * Credit card expiration month.
     */
    val ccExpMonth: Input<String> = Input.Absent,
    /**
     * Credit card expiration year.
     */
    val ccExpYear: Input<String> = Input.Absent,
    /**
     * Last 4 card digits.
     */
    val ccLast4: Input<String> = Input.Absent,
    /**
     * Credit card number.
     */
    val ccNumber: Input<String> = Input.Absent,
    /**
     * Credit card owner.
     */
    val ccOwner: Input<String> = Input.Absent,
    /**
     * Type of a credit card.
     */
    val ccType: Input<String> = Input.Absent,
    /**
     * eCheck account name.
     */
    val echeckAccountName: Input<String> = Input.Absent,
    /**
     * eCheck account number.
     */
    val echeckAccountNo: Input<String> = Input.Absent,
    /**
     * eCheck account type.
     */
    val echeckAccountType: Input<EcheckAccountType> = Input.Absent,
    /**
     * eCheck bank name.
     */
    val echeckBankName: Input<String> = Input.Absent,
    /**
     * eCheck routing number.
     */
    val echeckRoutingNo: Input<String> = Input.Absent,
    /**
     * Whether to save the credit card.
     */
    val save: Input<Boolean> = Input.Absent,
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
