/*
 * Serializes a TokenBaseCardCreateInput into an open JSON object and nests two objects inside it:
 * additional through PaymentDetailsInputAdapter and address through AddressAdapter. ObjectAdapter
 * gives each of these its own braces. customer_email and method are always written, while the
 * other eight fields are written only when Optional.Present. Reading throws IllegalStateException.
 */
package app.adapter

import app.checkout2.TokenBaseCardCreateInput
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

object PaymentInfoInputAdapter : Adapter<TokenBaseCardCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCardCreateInput) {
    if (value.active is Optional.Present) {
      writer.name("active")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.active)
    }
    if (value.additional is Optional.Present) {
      writer.name("additional")
      // The chain reads from right to left. present unwraps the Optional, and nullable writes null
      // for Present(null) without opening braces. Otherwise, ObjectAdapter wraps the fields
      // written by PaymentDetailsInputAdapter in an object.
      ObjectAdapter(PaymentDetailsInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.additional)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      ObjectAdapter(AddressAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
    // customerEmail is a plain value, not an Optional. StringAdapter takes a non-null String, so
    // this key is sent on every call.
    writer.name("customer_email")
        .also { StringAdapter.toJson(writer, customScalarAdapters, value.customerEmail) }
    if (value.customerIp is Optional.Present) {
      writer.name("customer_ip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerIp)
    }
    if (value.expires is Optional.Present) {
      writer.name("expires")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.expires)
    }
    if (value.isDefault is Optional.Present) {
      writer.name("is_default")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDefault)
    }
    // Like customer_email, method is required. It sits between the optional keys, so the output
    // keeps this interleaved order.
    writer.name("method")
        .also { StringAdapter.toJson(writer, customScalarAdapters, value.method) }
    if (value.paymentId is Optional.Present) {
      writer.name("payment_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.paymentId)
    }
    if (value.profileId is Optional.Present) {
      writer.name("profile_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
    }
  }
}
