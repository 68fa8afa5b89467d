/*
 * Describes the placeOrder field, which sends an input object holding only the cart_id variable
 * and reads back the order's number.
 */
package app.graphql

import app.checkout2.OrderType
import app.checkout2.PlaceOrderOutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object PlaceOrderOperations {
    val orderNumberFields = listOf(
        CompiledField.Builder("order_number", StringScalar.type.notNull())
            .build()
    )

    /**
     * order and order_number are both non-null under a nullable placeOrder, so if either one is
     * missing, the whole placeOrder result reads as null.
     */
    val orderFields = listOf(
        CompiledField.Builder("order", OrderType.type.notNull())
            .selections(orderNumberFields)
            .build()
    )

    val placeOrderOperations = listOf(
        CompiledField.Builder("placeOrder", PlaceOrderOutputType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", mapOf("cart_id" to CompiledVariable("cart_id"))).build()
                )
            )
            .selections(orderFields)
            .build()
    )
}
