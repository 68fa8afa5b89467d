/*
 * Holds a price range: a required minimum price and an optional maximum, each wrapping a
 * ProductPriceFragment with its __typename.
 */
package app.productprice
import com.apollographql.apollo3.api.Fragment

data class PriceRangeFragment(
  val maximum_price: Maximum_price?,
  val minimum_price: Minimum_price
) : Fragment.Data {
  data class Maximum_price(
    val __typename: String,
    val productPriceFragment: ProductPriceFragment
  )

  data class Minimum_price(
    val __typename: String,
    val productPriceFragment: ProductPriceFragment
  )
}
