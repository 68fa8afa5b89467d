package app.adapter

import app.checkout2.TokenBaseCardUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Serializes a card update input; hash is always written, every other field only when Present.
 */
object TokenBaseCardUpdateInputAdapter : Adapter<TokenBaseCardUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenBaseCardUpdateInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCardUpdateInput) {
    if (value.active is Optional.Present) {
      writer.name("active")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.active)
    }
    if (value.additional is Optional.Present) {
      writer.name("additional")
      ObjectAdapter(PaymentDetailsInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.additional)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      ObjectAdapter(AddressAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
    if (value.customerEmail is Optional.Present) {
      writer.name("customer_email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerEmail)
    }
    if (value.expires is Optional.Present) {
      writer.name("expires")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.expires)
    }
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    if (value.isDefault is Optional.Present) {
      writer.name("is_default")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDefault)
    }
    if (value.method is Optional.Present) {
      writer.name("method")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.method)
    }
  }
}
