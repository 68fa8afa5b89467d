/*
 * Reads and writes ShippingAvailabilityFragment, whose single field customAttributeMetadata is
 * handed to CustomAttributeMetadataAdapter through an unbuffered ObjectAdapter. The field is
 * nullable both ways. A missing key or a JSON null leaves it null on read, and a null value is
 * written as null under the same key.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CustomAttributeMetadataAdapter2 : Adapter<ShippingAvailabilityFragment> {
  val RESPONSE_NAMES: List<String> = listOf("customAttributeMetadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShippingAvailabilityFragment {
    var customAttributeMetadata: ShippingAvailabilityFragment.CustomAttributeMetadata? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unbuffered, so the nested adapter reads the object once from the stream, without the
        // buffering that rewinding adapters rely on.
        0 -> customAttributeMetadata = ObjectAdapter(CustomAttributeMetadataAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ShippingAvailabilityFragment(
      customAttributeMetadata = customAttributeMetadata
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ShippingAvailabilityFragment) {
    writer.name("customAttributeMetadata")
    ObjectAdapter(CustomAttributeMetadataAdapter, false).nullable().toJson(writer, customScalarAdapters, value.customAttributeMetadata)
  }
}
