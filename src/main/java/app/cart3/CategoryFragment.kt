/*
 * Holds a category's uid, which is required, plus optional name, hierarchy, URL, image and count
 * fields.
 */
package app.cart3

import com.apollographql.apollo3.api.Fragment

data class CategoryFragment(
  @JvmField val uid: String,
  @JvmField val name: String?,
  @JvmField val level: Int?,
  @JvmField val urlKey: String?,
  @JvmField val urlPath: String?,
  @JvmField val mobileAppImage: String?,
  @JvmField val childrenCount: String?,
  @JvmField val productCount: Int?
) : Fragment.Data
