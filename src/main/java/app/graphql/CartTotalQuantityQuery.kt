package app.graphql

import app.checkout2.CartType
import app.checkout2.FloatType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
/**
 * Reads only total_quantity, keeping the request small when just the cart badge count is needed.
 */
internal object CartTotalQuantityQuery {

    /**
     * Non-null, so any cart that is returned always has a quantity.
     */
    val totalQuantityFields = listOf(CompiledField.Builder(
        "total_quantity",
        FloatType.type.notNull()
    ).build())

    /**
     * cart is nullable here, unlike the mutations, so an unknown cart_id can yield null without an
     * error.
     */
    val cartQueryFields = listOf(CompiledField.Builder("cart", CartType.type)
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "cart_id",
                CompiledVariable("cart_id")
            ) .build()
        )
    )
    .selections(totalQuantityFields)
    .build()
    )
}
