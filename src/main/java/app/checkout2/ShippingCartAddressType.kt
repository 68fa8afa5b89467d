package app.checkout2

import schema.GqlNamedType

class ShippingCartAddressType {

    companion object {
        /**
         * Reading CartAddressInterfaceType.type here initialises that companion before this is
         * built.
         */
        val productTypeField = GqlNamedType.Builder("ShippingCartAddress").run {
            possibleTypes = listOf(CartAddressInterfaceType.type)
            build()
        }
    }
}
