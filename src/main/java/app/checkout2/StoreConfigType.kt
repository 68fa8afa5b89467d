/*
 * Describes the GraphQL object type named StoreConfig, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object StoreConfigType {
  val type: ObjectType =
      ObjectType.Builder(
          "StoreConfig",
      ).build()
}
