/*
 * Converts the top-level data of ProductReviewsQuery, whose single "products" field is optional
 * and is handed to CartItemsAdapter without buffering. No !! check follows the loop, so a response
 * lacking "products" yields a Data2 with products set to null.
 */
package app.cart.adapter

import app.cart.mutation.ProductReviewsQuery
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ProductsAdapter : Adapter<ProductReviewsQuery.Data2> {
    val RESPONSE_NAMES: List<String> = listOf("products")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQuery.Data2 {

        var products: ProductReviewsQuery.Products? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null products value instead of passing it to
                // CartItemsAdapter.
                0 -> products = ObjectAdapter(CartItemsAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProductReviewsQuery.Data2(
            products = products
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQuery.Data2) {
        writer.name("products")
        // A null products value is written as JSON null by the nullable wrapper.
        ObjectAdapter(CartItemsAdapter, false).nullable().toJson(writer, customScalarAdapters, value.products)
    }
}
