/*
 * Describes the GraphQL object type ProductReviewRatingsMetadata, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object ProductReviewRatingsMetadataType {
  val type: ObjectType =
      ObjectType.Builder(
          "ProductReviewRatingsMetadata",
      ).build()
}
