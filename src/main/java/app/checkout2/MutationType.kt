/*
 * Describes the GraphQL object type named Mutation, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object MutationType {
  val type: ObjectType =
      ObjectType.Builder(
          "Mutation",
      ).build()
}
