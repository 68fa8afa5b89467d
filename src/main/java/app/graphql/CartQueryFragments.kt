package app.graphql

import app.cart.graphql.CartFields
import app.cart.graphql.CustomAttributesFragment
import app.checkout2.CartType
import app.checkout2.StringType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Cart lookup keyed by the "cart_id" variable; cart is nullable here, unlike the non-null cart in
 * CartOperations.
 */
object CartQueryFragments {
    val cartFragmentFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("Cart", listOf("Cart"))
            .selections(CartFields.cartFields)
            .build()
    )

    /**
     * The Query inline fragment adds the custom attribute fields at the same level as cart, in the
     * same request.
     */
    val cartQueryFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlField.Builder("cart", CartType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(GqlVariable("cart_id"), "cart_id")
                        .build()
                )
            )
            .selections(cartFragmentFields)
            .build(),
        GqlInlineFragment.Builder("Query", listOf("Query"))
            .selections(CustomAttributesFragment.fields)
            .build()
    )
}
