/*
 * Typed data for a cart item fragment. Product and Prices each pair a __typename with another
 * fragment's data, while the discount data holds plain nullable values.
 */
package app.cart3

import app.productprice.ProductFragment
import com.apollographql.apollo3.api.Fragment
data class CartItemFragment(
  val uid: String,
  val quantity: Double,
  val product: Product,
  val prices: Prices?,
  val applied_discount_data: Applied_discount_data?
) : Fragment.Data {

  data class Product(
    val __typename: String,
    val productFragment: ProductFragment
  )

  data class Prices(
    val __typename: String,
    val cartItemPricesFragment: CartItemPricesFragment
  )

  data class Applied_discount_data(
    val regular_price: Double?,
    val coupon_detail: List<CouponDetail?>?
  )

  /**
   * Every field is nullable, so a coupon entry may carry any subset of them.
   */
  data class CouponDetail(
    val coupon_applied_amount: Double?,
    val coupon_code: String?,
    val label: String?,
    val type: String?
  )
}
