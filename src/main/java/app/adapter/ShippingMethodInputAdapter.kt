package app.adapter

import app.checkout2.ShippingMethodInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import na.JsonReader
import na.JsonWriter

/**
 * Serializes a shipping method input; both codes are required and always written, even when empty.
 */
object ShippingMethodInputAdapter : Adapter<ShippingMethodInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingMethodInput) {
    // The name must be written before its value, which is why the value is written in also right
    // after the name.
    writer.R1("carrier_code")
        .also { Adapters.a.toJson(writer, customScalarAdapters, value.carrierCode) }
    writer.R1("method_code")
        .also { Adapters.a.toJson(writer, customScalarAdapters, value.methodCode) }
  }
}
