/*
 * Builds the Apollo schema descriptor for the GraphQL object type named
 * SetShippingAddressesOnCartOutput.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class SetShippingAddressesOnCartOutputType {

    companion object {
        val type: ObjectType = ObjectType.Builder("SetShippingAddressesOnCartOutput").build()
    }
}
