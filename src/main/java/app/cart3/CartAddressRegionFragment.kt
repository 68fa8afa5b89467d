/*
 * Holds an address region's id, code and label, each possibly null.
 */
package app.cart3

import com.apollographql.apollo3.api.Fragment

data class CartAddressRegionFragment(
    val region_id: Int?,
    val code: String?,
    val label: String?
) : Fragment.Data
