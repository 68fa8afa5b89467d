/*
 * Describes the GraphQL object type named TokenBaseCard, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object TokenBaseCardType {
  val type: ObjectType =
      ObjectType.Builder(
          "TokenBaseCard",
      ).build()
}
