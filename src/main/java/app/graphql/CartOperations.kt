package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RunR81OutputType
import app.checkout2.StringType
import app.checkout2.UpdateCartItemsOutputType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlSelection
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Selection sets for the cart mutations, nested so each list is passed to the field one level
 * above it.
 */
object CartOperations {
    val r81ResponseFields = listOf(
        GqlField.Builder("r81_response", StringType.type)
            .build()
    )

    /**
     * __typename comes before the Cart fragment so the response type is known before the
     * fragment's fields are read.
     */
    val cartFields: List<GqlSelection> = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("Cart", listOf("Cart"))
            .selections(CartFields.cartFields)
            .build()
    )

    val cartQueryFields = listOf(
        GqlField.Builder("cart", GqlTypes.nonNull(CartType.type))
            .selections(cartFields)
            .build()
    )

    /**
     * updateCartItems takes its whole input from the "input" variable and reads the updated cart
     * back through cartQueryFields.
     */
    val cartOperationList = listOf(
        GqlField.Builder("runR81", RunR81OutputType.type)
            .selections(r81ResponseFields)
            .build(),
        GqlField.Builder("updateCartItems", UpdateCartItemsOutputType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(GqlVariable("input"), "input")
                        .build()
                )
            )
            .selections(cartQueryFields)
            .build()
    )
}
