/*
 * Serializes a ShippingMethodInput into an open JSON object as two required string keys,
 * carrier_code then method_code. StringAdapter writes each one with no Optional check. Reading
 * throws IllegalStateException.
 */
package app.adapter

import app.checkout2.ShippingMethodInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShippingMethodInputAdapter : Adapter<ShippingMethodInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingMethodInput) {
    writer.name("carrier_code")
        .also { StringAdapter.toJson(writer, customScalarAdapters, value.carrierCode) }
    writer.name("method_code")
        .also { StringAdapter.toJson(writer, customScalarAdapters, value.methodCode) }
  }
}
