/*
 * Declares an adapter for CustomerAddressAttributeInput whose fromJson always throws. Its toJson
 * passes the keys attribute_code and value to writer.R1, each followed by a null handed to
 * Adapters.a.
 */
package app.adapter

import app.checkout2.CustomerAddressAttributeInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import na.JsonReader
import na.JsonWriter

object CustomAttributeInputAdapter : Adapter<CustomerAddressAttributeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  // Writes null for both fields; the given value is not read.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAddressAttributeInput) {
    writer.R1("attribute_code")
        .also { Adapters.a.toJson(writer, customScalarAdapters, null) }
    writer.R1("value")
        .also { Adapters.a.toJson(writer, customScalarAdapters, null) }
  }
}
