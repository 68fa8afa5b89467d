/*
 * Holds one parsed product review: its text, an average rating, the reviewed product wrapped with
 * its type name, rating breakdown name-value pairs and a creation time string.
 */
package app.cart3

import app.productprice.ProductFragment
import com.apollographql.apollo3.api.Fragment

data class ProductReviewFragment(
  val nickname: String,
  val summary: String,
  val text: String,
  val averageRating: Double,
  val product: Product,
  val ratingsBreakdown: List<RatingsBreakdown?>,
  val createdAt: String,
) : Fragment.Data {
  data class Product(
    val __typename: String,
    val productFragment: ProductFragment
  )

  data class RatingsBreakdown(
    val name: String,
    val value: String
  )
}
