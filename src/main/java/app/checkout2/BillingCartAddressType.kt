package app.checkout2

import com.apollographql.apollo3.api.ObjectType

object BillingCartAddressType {
  val type: ObjectType =
      ObjectType.Builder(
          name = "BillingCartAddress"
      ).apply {
          // Declares CartAddressInterface as the only possible type of this named type.
          possibleTypes = listOf(CartAddressInterfaceType.type)
      }.build()
}
