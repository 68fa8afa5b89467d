/*
 * Defines a GraphQL mutation that places an order for the cart given by cart_id and returns the
 * resulting order number. serializeVariables writes cart_id as the $cart_id variable the document
 * declares. PlaceOrderAdapter parses the reply into Data2, whose nested PlaceOrder and Order
 * classes carry the order_number string. The mutation object compares and hashes by cart_id alone,
 * so two instances for the same cart are equal.
 */
package app.cart.mutation

import app.cart.adapter.PlaceOrderAdapter
import app.checkout2.MutationType
import app.graphql.PlaceOrderOperations
import java.io.IOException
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

/**
 * cart_id is non-null, matching the String! type the document declares for the variable.
 */
class PlaceOrderMutation(val cart_id: String) : Mutation<PlaceOrderMutation.Data2> {

    // Hash identifying this operation's document
    override fun id(): String {
        return "992192e02d8478dc060177214e105a19945706ca794957048b09fdfd485f1a38"
    }

    // GraphQL document of this operation
    override fun document(): String {
        // The backslash escapes Kotlin string templating, so the text sent contains the literal
        // $cart_id variable, not a substituted value.
        return "mutation PlaceOrder(\$cart_id: String!) { placeOrder(input: { cart_id: \$cart_id } ) { order { order_number } } }"
    }

    override fun name(): String {
        return "PlaceOrder"
    }

    /**
     * Declared so Java callers see that writing to the JsonWriter can fail with IOException.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key written here must match the $cart_id declared in document() for the value to
        // bind to that variable.
        writer.name("cart_id")
        StringAdapter.toJson(writer, customScalarAdapters, cart_id)
    }

    override fun rootField(): CompiledField {
        // Root selection tree named data on the mutation type, with fields from
        // PlaceOrderOperations.
        return CompiledField.Builder("data", MutationType.type).selections(PlaceOrderOperations.placeOrderOperations).build()
    }

    /**
     * PlaceOrderAdapter builds Data2; false makes ObjectAdapter parse without buffering.
     */
    override fun adapter(): ObjectAdapter<Data2> =
        ObjectAdapter(PlaceOrderAdapter, false)

    class Data2 (
        val placeOrder: PlaceOrder?
    ) : Mutation.Data {

        override fun toString(): String {
            return "Data(placeOrder=$placeOrder)"
        }

        override fun hashCode(): Int {
            // A null placeOrder hashes to 0.
            var result = placeOrder?.hashCode() ?: 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (placeOrder != other.placeOrder) return false

            return true
        }
    }

    /**
     * order is non-null, so a placeOrder object in the reply must include its order.
     */
    class PlaceOrder(
        val order: Order
    ) {

        override fun toString(): String {
            return "PlaceOrder(order=$order)"
        }

        override fun hashCode(): Int {
            // Hashes order.orderNumber directly, which gives the same value as Order.hashCode and
            // so stays consistent with equals on order.
            var result = order.orderNumber.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaceOrder) return false
            if (order != other.order) return false

            return true
        }
    }

    class Order(
        val orderNumber: String
    ) {

        override fun toString(): String {
            return "Order(order_number=$orderNumber)"
        }

        override fun hashCode(): Int {
            var result = orderNumber.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Order) return false
            if (orderNumber != other.orderNumber) return false

            return true
        }
    }

    override fun toString(): String {
        return "PlaceOrderMutation(cart_id=$cart_id)"
    }

    /**
     * Unlike the query classes, equality here depends on the variable, so mutations for different
     * carts are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceOrderMutation) return false
        if (cart_id != other.cart_id) return false

        return true
    }

    override fun hashCode(): Int {
        // Derived from cart_id alone, matching equals.
        var result = cart_id.hashCode()
        return result
    }
}
