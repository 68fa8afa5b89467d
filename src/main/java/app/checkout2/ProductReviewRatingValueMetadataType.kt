/*
 * Describes the GraphQL object type named ProductReviewRatingValueMetadata, declaring no
 * interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object ProductReviewRatingValueMetadataType {
  val type: ObjectType =
      ObjectType.Builder(
          "ProductReviewRatingValueMetadata",
      ).build()
}
