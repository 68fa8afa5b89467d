/*
 * Holds a discount label and its amount, whose money fields sit beside __typename.
 */
package app.productprice
import com.apollographql.apollo3.api.Fragment

data class DiscountFragment(
  val amount: Amount,
  val label: String
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val moneyFragment: MoneyFragment
  )
}
