/*
 * Describes the GraphQL object type named CustomerAddress, declaring no interfaces.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object CustomerAddressType {
  val type: ObjectType =
      ObjectType.Builder(
          "CustomerAddress",
      ).build()
}
