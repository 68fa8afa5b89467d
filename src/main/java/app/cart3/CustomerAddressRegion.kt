/*
 * Holds a customer address region as three optional values. CustomerAddressRegionAdapter fills it,
 * and CustomerAddressRegionTypenameAdapter nests it.
 */
package app.cart3
import com.apollographql.apollo3.api.Fragment

data class CustomerAddressRegion(
  val regionId: Int?,
  val regionCode: String?,
  val region: String?,
) : Fragment.Data {
  /**
   * Labels use the JSON names, for example CustomerAddressRegionFragment(region_id=null,
   * region_code=TX, region=Texas).
   */
  override fun toString(): String = buildString {
    append("CustomerAddressRegionFragment(")
    append("region_id=")
    append(regionId)
    append(", ")
    append("region_code=")
    append(regionCode)
    append(", ")
    append("region=")
    append(region)
    append(")")
  }
}
