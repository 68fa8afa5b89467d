/*
 * Builds the Apollo schema descriptor for the GraphQL object type AddProductsToCartOutput.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class AddProductsToCartOutputType {

    companion object {
        val type: ObjectType = ObjectType.Builder("AddProductsToCartOutput").build()
    }
}
