/*
 * Describes the GraphQL object type TokenBaseCardAdditional, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object TokenBaseCardAdditionalType {
  val type: ObjectType =
      ObjectType.Builder(
          "TokenBaseCardAdditional",
      ).build()
}
