/*
 * Describes two root fields, runR81 and updateCartItems, as Apollo compiled selections. runR81
 * reads back only a nullable r81_response string, while updateCartItems sends the input variable
 * and reads back the non-null cart through __typename and the shared Cart fragment. Each list is
 * declared below the lists it nests, because object properties initialize from top to bottom.
 */
package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar
import app.checkout2.UpdateCartItemsOutputType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object CartOperations {
    val r81ResponseFields = listOf(
        CompiledField.Builder("r81_response", StringScalar.type)
            .build()
    )

    val cartFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("Cart", listOf("Cart"))
            .selections(CartFields.cartFields)
            .build()
    )

    val cartQueryFields = listOf(
        CompiledField.Builder("cart", CartType.type.notNull())
            .selections(cartFields)
            .build()
    )

    /**
     * input is an operation variable that is resolved when the operation runs, so callers must
     * pass it under exactly that name.
     */
    val cartOperationList = listOf(
        CompiledField.Builder("runR81", RunR81OutputType.type)
            .selections(r81ResponseFields)
            .build(),
        CompiledField.Builder("updateCartItems", UpdateCartItemsOutputType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", CompiledVariable("input"))
                        .build()
                )
            )
            .selections(cartQueryFields)
            .build()
    )
}
