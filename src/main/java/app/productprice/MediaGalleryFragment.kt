package app.productprice

import ja.x_2

/**
 * Only the type name is required; the other fields may be missing.
 */
data class MediaGalleryFragment(
  val __typename: String,
  val url: String?,
  val position: Int?,
  val disabled: Boolean?,
  val label: String?
) : x_2.a_2
