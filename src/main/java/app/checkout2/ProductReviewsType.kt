/*
 * Describes the GraphQL object type named ProductReviews, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object ProductReviewsType {
  val type: ObjectType =
      ObjectType.Builder(
          "ProductReviews",
      ).build()
}
