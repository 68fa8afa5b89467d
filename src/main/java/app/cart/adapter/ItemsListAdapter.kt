/*
 * Converts ProductDetailsQuery's CustomAttributeMetadata, whose only content is an optional
 * "items" array, between JSON and the model. Reading and writing chain the same wrappers around
 * TypenameNestedAdapter, so the parsed and written shapes match.
 */
package app.cart.adapter

import app.cart.mutation.ProductDetailsQuery.CustomAttributeMetadata
import app.cart.mutation.ProductDetailsQuery.Item
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ItemsListAdapter : Adapter<CustomAttributeMetadata> {

  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomAttributeMetadata {
    var items: List<Item?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrappers act from the right: nullable() accepts a null array, list() walks its entries,
        // the inner nullable() keeps null entries, and obj(true) buffers each entry object.
        // Example: [null, {…}] gives a two-element list starting with null. An absent key leaves
        // items null.
        0 -> items = TypenameNestedAdapter.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CustomAttributeMetadata(
        items = items
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomAttributeMetadata
  ) {
    writer.name("items")
    TypenameNestedAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
