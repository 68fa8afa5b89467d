/*
 * Describes the GraphQL object type ProductReviewRatingMetadata, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object ProductReviewRatingMetadataType {
  val type: ObjectType =
      ObjectType.Builder(
          "ProductReviewRatingMetadata",
      ).build()
}
