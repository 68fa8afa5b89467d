/*
 * Builds the Apollo schema descriptor for the GraphQL object type named
 * SetPaymentMethodOnCartOutput.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class SetPaymentMethodOnCartOutputType {

    companion object {
        val type: ObjectType = ObjectType.Builder("SetPaymentMethodOnCartOutput").build()
    }
}
