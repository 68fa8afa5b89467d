/*
 * Describes the GraphQL object type named Order, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object OrderType {
  val type: ObjectType =
      ObjectType.Builder(
          "Order",
      ).build()
}
