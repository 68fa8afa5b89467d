/*
 * Describes the GraphQL object type named Customer, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CustomerType {
  val type: ObjectType =
      ObjectType.Builder(
          "Customer",
      ).build()
}
