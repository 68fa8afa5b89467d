/*
 * Shipping-availability data: optional attribute metadata holding an optional list of nullable
 * items, each pairing __typename with AttributeFragment data.
 */
package app.cart3

import app.productprice.AttributeFragment
import com.apollographql.apollo3.api.Fragment

data class ShippingAvailabilityFragment(
  val customAttributeMetadata: CustomAttributeMetadata?
) : Fragment.Data {

  data class CustomAttributeMetadata(
    val items: List<Item?>?
  )

  data class Item(
    val __typename: String,
    val attributeFragment: AttributeFragment
  )
}
