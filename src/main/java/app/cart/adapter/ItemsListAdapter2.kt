/*
 * Reads and writes the `products` result of ProductDetailsQuery. Its `items` field is a nullable
 * list of nullable product items, and TypenameImageAdapter parses each one.
 */
package app.cart.adapter

import app.cart.mutation.ProductDetailsQuery.ProductItem
import app.cart.mutation.ProductDetailsQuery.Products
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
object ItemsListAdapter2 : Adapter<Products> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Products {
        var items: List<ProductItem?>? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // From the outside in: the list may be null, it is a JSON array, each element may be
           // null, and each non-null element is a buffered object. For example, [null, {...}]
           // gives a two-entry list whose first entry is null.
           0 ->
              items =
              ObjectAdapter(TypenameImageAdapter, true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters) 
           else -> break
        }}
        // items may stay null when the "items" key is missing; nothing asserts it.
        return Products(
            items = items
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Products
    ) {
        writer.name("items")
        ObjectAdapter(TypenameImageAdapter, true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
