/*
 * Describes the GraphQL object type named Query, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object QueryType {
  val type: ObjectType =
      ObjectType.Builder(
          "Query",
      ).build()
}
