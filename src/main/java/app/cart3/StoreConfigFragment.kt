package app.cart3

import com.apollographql.apollo3.api.Fragment

/**
 * StoreConfigFragment on StoreConfig { free_shipping_subtotal shipping_amount }; both may be null.
 */
data class StoreConfigFragment(
  val freeShippingThreshold: Double?,
  val flatRate: Double?
) : Fragment.Data
