package app.productprice

import app.checkout2.CurrencyCode
import ja.x_2

/**
 * Both the value and the currency may be null.
 */
data class MoneyFragment(
  val value: Double?,
  val currency: CurrencyCode?
) : x_2.a_2
