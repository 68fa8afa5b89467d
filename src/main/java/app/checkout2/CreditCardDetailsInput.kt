package app.checkout2

/**
 * Credit card details.
 */
data class CreditCardDetailsInput(
    /**
     * Credit card expiration month.
     */
    val ccExpMonth: Int = 0,
    /**
     * Credit card expiration year.
     */
    val ccExpYear: Int = 0,
    /**
     * Last 4 card digits.
     */
    val ccLast4: Int = 0,
    /**
     * Type of a credit card.
     */
    val ccType: String? = null,
) {
  /**
   * Unset fields print as 0. The last four digits are an Int, so "0123" prints as 123.
   */
  override fun toString(): String = "CreditCardDetailsInput(cc_exp_month=$ccExpMonth, " +
      "cc_exp_year=$ccExpYear, " +
      "cc_last_4=$ccLast4, " + "cc_type=$ccType" + ")"
}
