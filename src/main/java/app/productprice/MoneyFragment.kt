/*
 * Holds a money value and its currency, both nullable.
 */
package app.productprice

import app.checkout2.CurrencyCode
import com.apollographql.apollo3.api.Fragment

data class MoneyFragment(
  val value: Double?,
  val currency: CurrencyCode?
) : Fragment.Data
