/*
 * Builds the Apollo schema descriptor for the GraphQL object type GiftOptionsPrices.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class GiftOptionsPricesType {

    companion object {
        val type: ObjectType = ObjectType.Builder("GiftOptionsPrices").build()
    }
}
