/*
 * Reads and writes an Item of ProductDetailsQuery. The `__typename` key is read first, then the
 * reader is rewound so that AttributeOptionsAdapter from app.productprice builds attributeFragment
 * from the whole object. On write, both go into a single object, with the fragment's fields after
 * __typename.
 */
package app.cart.adapter

import app.cart.mutation.ProductDetailsQuery.Item
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypenameNestedAdapter : Adapter<Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Item {
        var typename: String? = null
        whil@while (true) { when (reader.selectName(RESPONSE_NAMES)) {
           // If __typename appears more than once, the later value replaces the earlier one.
           0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
           else -> break@whil
        }}
        // The fragment is read from the same object again, from its start
        reader.rewind()
        // This must follow the rewind. Called before it, the fragment would be read from where the
        // loop stopped rather than from the first key.
        val attributeFragment = app.productprice.AttributeOptionsAdapter.fromJson(reader, customScalarAdapters)

        // The Item property is named __typename while the local is typename; `!!` throws when the
        // object lacked that key.
        return Item(
            __typename = typename!!, 
            attributeFragment = attributeFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Item
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Written with no name of its own, so the fragment's fields merge into this object.
        app.productprice.AttributeOptionsAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.attributeFragment)
    }
}
