/*
 * Describes a GraphQL query that reads the total item quantity of one cart, chosen by cart id. The
 * runtime sends the query by id() or document(), with the single cart_id variable written by
 * serializeVariables. CartAdapter3, wrapped in ObjectAdapter, turns the reply into Data. Data.cart
 * is nullable.
 */
package app.cart.mutation

import app.cart.adapter.CartAdapter3
import java.io.IOException
import app.graphql.CartTotalQuantityQuery
import app.checkout2.QueryType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class CartQuantityQuery(
    val cart_id: String,
) : Query<CartQuantityQuery.Data> {
    // Operation id (document hash).
    override fun id(): String {
        return "bf38d64d84b1cca522fa44b166cbce0fb70ba597a0ec2245dbda5e723f75264f"
    }

    override fun name(): String {
        return "CartQuantity"
    }

    // Operation document.
    override fun document(): String {
        // ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template.
        return "query CartQuantity(${'$'}cart_id: String!) { cart(cart_id: ${'$'}cart_id) { total_quantity } }"
    }

    // Root "data" field with this query's selections.
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        // The selections come from CartTotalQuantityQuery.cartQueryFields rather than being built
        // here, so that list and the document string must change together.
        builder.selections(CartTotalQuantityQuery.cartQueryFields)
        return builder.build()
    }

    // Response adapter for Data.
    override fun adapter(): ObjectAdapter<Data> =
        ObjectAdapter(CartAdapter3, false)

    // Writes the query variables.
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match $cart_id in the document, and the value is written right after it as
        // a JSON string.
        writer.name("cart_id")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            cart_id
        )
    }

    data class Data(
        val cart: Cart?,
    ) : Query.Data

    /**
     * totalQuantity carries the document's total_quantity field; it is a non-null Double, unlike
     * the nullable cart around it.
     */
    data class Cart(
        val totalQuantity: Double,
    )
}
