/*
 * Maps the custom-attribute-metadata object of ShippingAvailabilityFragment. Its single optional
 * "items" key holds a list of nullable objects, and each one is read and written through
 * TypenameMoneyAdapter.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
object CustomAttributeMetadataAdapter : Adapter<ShippingAvailabilityFragment.CustomAttributeMetadata> {
  val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShippingAvailabilityFragment.CustomAttributeMetadata {
    var items: List<ShippingAvailabilityFragment.Item?>? = null

    // The loop exits once selectName finds no further listed name, so a missing "items" key leaves
    // items null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag buffers each element object in memory, so the nested adapter may read it
        // more than once. A null list and null entries both pass through as null.
        0 -> items = ObjectAdapter(TypenameMoneyAdapter, true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ShippingAvailabilityFragment.CustomAttributeMetadata(
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ShippingAvailabilityFragment.CustomAttributeMetadata) {
    writer.name("items")
    ObjectAdapter(TypenameMoneyAdapter, true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.items)
  }
}
