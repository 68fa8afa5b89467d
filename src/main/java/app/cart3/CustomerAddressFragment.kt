/*
 * Holds one customer address with every top-level field nullable. Region pairs the region's
 * __typename with its CustomerAddressRegion data.
 */
package app.cart3

import app.checkout2.Country
import com.apollographql.apollo3.api.Fragment
data class CustomerAddressFragment(
  val id: Int?,
  val firstname: String?,
  val lastname: String?,
  val city: String?,
  val company: String?,
  val country_code: Country?,
  val postcode: String?,
  val region: Region?,
  val street: List<String?>?,
  val telephone: String?,
  val default_billing: Boolean?,
  val default_shipping: Boolean?
) : Fragment.Data {

  data class Region(
    val __typename: String,
    val customerAddressRegionFragment: CustomerAddressRegion
  )
}
