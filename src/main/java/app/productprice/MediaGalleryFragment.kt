/*
 * Holds one media gallery entry; only __typename is required, and the rest may be null.
 */
package app.productprice
import com.apollographql.apollo3.api.Fragment

data class MediaGalleryFragment(
  val __typename: String,
  val url: String?,
  val position: Int?,
  val disabled: Boolean?,
  val label: String?
) : Fragment.Data
