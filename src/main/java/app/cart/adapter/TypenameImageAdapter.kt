/*
 * Builds each ProductItem of ProductDetailsQuery from one JSON object in two passes. The loop
 * takes `__typename`; then, after a rewind, ProductDetailsAdapter.read parses the product details
 * fragment from the same object. Writing emits __typename and lets ProductDetailsAdapter.write add
 * the fragment's fields to that object.
 */
package app.cart.adapter

import app.cart.mutation.ProductDetailsQuery.ProductItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypenameImageAdapter : Adapter<ProductItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductItem {
        var typename: String? = null
        // break@whil leaves the while loop once selectName returns no listed index.
        whil@while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
           else -> break@whil
        }}
        // The fragment is read from the same object again, from its start
        reader.rewind()
        // ItemsListAdapter2 wraps this adapter in a buffered ObjectAdapter, which gives the rewind
        // above a buffered object to go back over.
        val productDetailsFragment = app.cart3.ProductDetailsAdapter.read(reader, customScalarAdapters)

        // typename!! throws NullPointerException if the object had no __typename.
        return ProductItem(
            typename = typename!!, 
            productDetailsFragment = productDetailsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductItem
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        app.cart3.ProductDetailsAdapter.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value.productDetailsFragment)
    }
}
