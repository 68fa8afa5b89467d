/*
 * Builds the ShippingCartAddress object type descriptor, declared as implementing the
 * CartAddressInterface descriptor.
 */
package app.checkout2
import com.apollographql.apollo3.api.ObjectType

class ShippingCartAddressType {

    companion object {
        val type = ObjectType.Builder("ShippingCartAddress").interfaces(listOf(CartAddressInterfaceType.type)).build()
    }
}
