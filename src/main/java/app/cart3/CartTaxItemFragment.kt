/*
 * Holds one tax line: a label and an amount that pairs a __typename with a shared MoneyFragment.
 */
package app.cart3

import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment
data class CartTaxItemFragment(
  @JvmField val amount: Amount,
  @JvmField val label: String
) : Fragment.Data {
  data class Amount(
    @JvmField val __typename: String,
    @JvmField val moneyFragment: MoneyFragment,
  )
}
