package app.checkout2

import app.dialog.DialogUtils
import graphql.GqlNamedType

object BillingCartAddressType {
  val type: GqlNamedType =
      GqlNamedType.Builder(
          name = "BillingCartAddress"
      ).apply {
          // Declares CartAddressInterface as the only possible type of this named type.
          possibleTypes = DialogUtils.singletonListOf(CartAddressInterfaceType.type)
      }.build()
}
