package app.productprice

import ja.x_2

/**
 * Amount and label are non-null, so the adapter throws when either is missing.
 */
data class DiscountFragment(
  val amount: Amount,
  val label: String
) : x_2.a_2 {
  data class Amount(
    val __typename: String,
    val moneyFragment: MoneyFragment
  )
}
