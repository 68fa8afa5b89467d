/*
 * Describes the GraphQL object type named Attribute, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object AttributeType {
  val type: ObjectType =
      ObjectType.Builder(
          "Attribute",
      ).build()
}
