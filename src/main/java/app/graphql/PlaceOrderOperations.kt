package app.graphql

import app.checkout2.OrderType
import app.checkout2.PlaceOrderOutputType
import app.checkout2.StringType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Order placement mutation, nested from the order number outward.
 */
object PlaceOrderOperations {
    val orderNumberFields = listOf(
        GqlField.Builder("order_number", GqlTypes.nonNull(StringType.type))
            .build()
    )

    val orderFields = listOf(
        GqlField.Builder("order", GqlTypes.nonNull(OrderType.type))
            .selections(orderNumberFields)
            .build()
    )

    /**
     * The input object holds only cart_id, and the response is reduced to the non-null order
     * number.
     */
    val placeOrderOperations = listOf(
        GqlField.Builder("placeOrder", PlaceOrderOutputType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(
                        mapOf("cart_id" to GqlVariable("cart_id")),
                        "input"
                    ).build()
                )
            )
            .selections(orderFields)
            .build()
    )
}
