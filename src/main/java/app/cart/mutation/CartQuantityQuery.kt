package app.cart.mutation

import adapters.CartQuantityAdapter
import ja.e0_2
import ja.j_2
import ja.k0_2
import ja.r_2
import java.io.IOException
import na.g_2
import selections.CartQuantityQuerySelections
import app.checkout2.QueryType
import writers.CartQuantityVariablesAdapter

data class CartQuantityQuery(
    val cart_id: String,
) : k0_2<CartQuantityQuery.Data> {
    // Operation id (document hash).
    override fun d(): String {
        // Hash of the document in e(). Editing the query text without updating it breaks the id
        // match.
        return "bf38d64d84b1cca522fa44b166cbce0fb70ba597a0ec2245dbda5e723f75264f"
    }

    override fun name(): String {
        return "CartQuantity"
    }

    // Operation document.
    override fun e(): String {
        // Selects only total_quantity, so Cart can carry nothing else.
        return "query CartQuantity(${'$'}cart_id: String!) { cart(cart_id: ${'$'}cart_id) { total_quantity } }"
    }

    // Root "data" field with this query's selections.
    override fun a(): j_2 {
        val builder = j_2.a_2("data", QueryType.type)
        builder.b(CartQuantityQuerySelections.root)
        return builder.a()
    }

    // Response adapter for Data.
    override fun b(): e0_2<Data> =
        e0_2(CartQuantityAdapter, false)

    // Writes the query variables.
    @Throws(IOException::class)
    override fun c(writer: g_2, customScalarAdapters: r_2) {
        // Writes cart_id as the required $cart_id variable.
        CartQuantityVariablesAdapter.serializeVariables(
            writer,
            customScalarAdapters,
            this
        )
    }

    data class Data(
        val cart: Cart?,
    ) : k0_2.a_2

    /**
     * total_quantity is non-null, so a null value in the response cannot be represented here,
     * while a missing cart comes back as a null cart in Data.
     */
    data class Cart(
        val total_quantity: Double,
    )
}
