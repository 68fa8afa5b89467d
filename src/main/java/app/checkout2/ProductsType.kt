/*
 * Describes the GraphQL object type named Products, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object ProductsType {
  val type: ObjectType =
      ObjectType.Builder(
          "Products",
      ).build()
}
