package app.cart3

import com.apollographql.apollo3.api.Fragment

/**
 * Only uid is required. children_count is a String while product_count is an Int.
 */
data class CategoryFragment(
  @JvmField val uid: String,
  @JvmField val name: String?,
  @JvmField val level: Int?,
  @JvmField val url_key: String?,
  @JvmField val url_path: String?,
  @JvmField val mobile_app_image: String?,
  @JvmField val children_count: String?,
  @JvmField val product_count: Int?
) : Fragment.Data
