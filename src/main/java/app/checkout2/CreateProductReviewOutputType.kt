/*
 * Describes the GraphQL object type CreateProductReviewOutput, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CreateProductReviewOutputType {
  val type: ObjectType =
      ObjectType.Builder(
          "CreateProductReviewOutput",
      ).build()
}
