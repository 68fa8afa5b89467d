/*
 * Builds the Apollo schema descriptor for the GraphQL object type ProductPrice.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class ProductPriceType {

    companion object {
        val type: ObjectType = ObjectType.Builder("ProductPrice").build()
    }
}
