/*
 * Builds the selection tree for a nullable cart looked up by the cart_id variable. The cart is
 * read through __typename and the shared Cart fragment, next to a Query-level fragment of custom
 * attribute fields.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.cart.graphql.CustomAttributesFragment
import app.checkout2.CartType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object CartQueryFragments {
    val cartFragmentFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("Cart", listOf("Cart"))
            .selections(CartFields.cartFields)
            .build()
    )

    /**
     * Unlike the cart under updateCartItems in CartOperations, this cart is nullable and takes an
     * argument, so its data is keyed by the cart_id value passed in.
     */
    val cartQueryFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledField.Builder("cart", CartType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("cart_id", CompiledVariable("cart_id"))
                        .build()
                )
            )
            .selections(cartFragmentFields)
            .build(),
        CompiledFragment.Builder("Query", listOf("Query"))
            .selections(CustomAttributesFragment.fields)
            .build()
    )
}
