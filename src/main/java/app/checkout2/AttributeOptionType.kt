/*
 * Describes the GraphQL object type named AttributeOption, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object AttributeOptionType {
  val type: ObjectType =
      ObjectType.Builder(
          "AttributeOption",
      ).build()
}
