/*
 * Describes the GraphQL object type BillingCartAddress, listing CartAddressInterfaceType.type as
 * its only interface.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object BillingCartAddressType {
  val type: ObjectType =
      ObjectType.Builder(
          name = "BillingCartAddress"
      ).interfaces(listOf(CartAddressInterfaceType.type)).build()
}
