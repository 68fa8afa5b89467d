/*
 * Maps one SearchProductsQuery Item. __typename is read first, then the reader is rewound and
 * ProductFragmentAdapter parses the same object into the product fragment. The two results
 * together form the Item.
 */
package app.cart.adapter

import app.cart.mutation.SearchProductsQuery.Item
import app.productprice.ProductFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchProductItemAdapter : Adapter<Item> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        val productFragment = ProductFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes __typename!! throw, so an Item is never built without it.
        return Item(
            __typename = __typename!!,
            productFragment = productFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                // Writes the fragment's fields straight after __typename in the same object,
                // mirroring how fromJson reads them from that one object.
                ProductFragmentAdapter.toJson(writer, customScalarAdapters, value.productFragment)
    }
}
