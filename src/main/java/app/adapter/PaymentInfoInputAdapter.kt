package app.adapter

import app.checkout2.TokenBaseCardCreateInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.Optional
import na.JsonReader
import na.JsonWriter

/**
 * Serializes a card creation input; customer_email and method are always written, and every other
 * field only when Optional.Present.
 */
object PaymentInfoInputAdapter : Adapter<TokenBaseCardCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCardCreateInput) {
    if (value.active is Optional.Present) {
      writer.R1("active")
      // Boolean fields go through Adapters.i and string fields through Adapters.f, both wrapped
      // for optional presence.
      Adapters.c(Adapters.i).toJson(writer, customScalarAdapters, value.active)
    }
    if (value.additional is Optional.Present) {
      writer.R1("additional")
      // additional nests the payment details object through PaymentDetailsInputAdapter and may be
      // a present null.
      Adapters.c(Adapters.b(ObjectAdapter(PaymentDetailsInputAdapter, false))).toJson(writer, customScalarAdapters, value.additional)
    }
    if (value.address is Optional.Present) {
      writer.R1("address")
      Adapters.c(Adapters.b(ObjectAdapter(AddressAdapter, false))).toJson(writer, customScalarAdapters, value.address)
    }
    // customer_email is required, so it is written even though the fields around it are
    // conditional.
    writer.R1("customer_email")
        .also { Adapters.a.toJson(writer, customScalarAdapters, value.customerEmail) }
    if (value.customerIp is Optional.Present) {
      writer.R1("customer_ip")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.customerIp)
    }
    if (value.expires is Optional.Present) {
      writer.R1("expires")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.expires)
    }
    if (value.isDefault is Optional.Present) {
      writer.R1("is_default")
      Adapters.c(Adapters.i).toJson(writer, customScalarAdapters, value.isDefault)
    }
    // method is required as well and is always written.
    writer.R1("method")
        .also { Adapters.a.toJson(writer, customScalarAdapters, value.method) }
    if (value.paymentId is Optional.Present) {
      writer.R1("payment_id")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.paymentId)
    }
    if (value.profileId is Optional.Present) {
      writer.R1("profile_id")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.profileId)
    }
  }
}
