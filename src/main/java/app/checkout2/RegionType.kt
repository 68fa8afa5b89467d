/*
 * Describes the GraphQL object type named Region, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object RegionType {
  val type: ObjectType =
      ObjectType.Builder(
          "Region",
      ).build()
}
