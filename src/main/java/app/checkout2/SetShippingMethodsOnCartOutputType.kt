/*
 * Builds the Apollo schema descriptor for the GraphQL object type named
 * SetShippingMethodsOnCartOutput.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class SetShippingMethodsOnCartOutputType {

    companion object {
        val type: ObjectType = ObjectType.Builder("SetShippingMethodsOnCartOutput").build()
    }
}
