package app.adapter

import app.checkout2.CustomerAddressAttributeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomAttributeInputAdapter : Adapter<CustomerAddressAttributeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  // Writes null for both fields; the given value is not read.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAddressAttributeInput) {
    // Both field names are always written, each with a null value.
    writer.name("attribute_code")
        .also { StringAdapter.toJson(writer, customScalarAdapters, null) }
    writer.name("value")
        .also { StringAdapter.toJson(writer, customScalarAdapters, null) }
  }
}
