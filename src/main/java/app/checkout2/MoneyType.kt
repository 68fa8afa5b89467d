/*
 * Describes the GraphQL object type named Money, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object MoneyType {
  val type: ObjectType =
      ObjectType.Builder(
          "Money",
      ).build()
}
