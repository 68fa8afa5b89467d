/*
 * Maps SearchProductsQuery's top-level Data, which carries one optional products result parsed by
 * ProductsPageAdapter, to and from JSON.
 */
package app.cart.adapter

import app.cart.mutation.SearchProductsQuery.Data
import app.cart.mutation.SearchProductsQuery.SearchProductsResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ProductsAdapter2 : Adapter<Data> {
    val RESPONSE_NAMES = listOf("products")

    /**
     * products stays null when the field is missing or null, and Data is returned either way. If
     * the name appears twice, the later object replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var products: SearchProductsResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> products = ObjectAdapter(ProductsPageAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("products")
        // Uses the same ObjectAdapter-and-nullable pair as fromJson, so written output reads back
        // into the same shape.
        ObjectAdapter(ProductsPageAdapter, false).nullable().toJson(writer, customScalarAdapters, value.products)
    }
}
