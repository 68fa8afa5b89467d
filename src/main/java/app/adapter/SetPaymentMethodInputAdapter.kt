package app.adapter

import app.checkout2.SetPaymentMethodInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import na.JsonReader
import na.JsonWriter

/**
 * Serializes a set-payment-method input whose two fields are both required and always written.
 */
object SetPaymentMethodInputAdapter : Adapter<SetPaymentMethodInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPaymentMethodInput) {
    writer.R1("cart_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.cartId)
    // The name is written first and the nested object inside also, so the value lands under
    // payment_method.
    writer.R1("payment_method")
        .also { ObjectAdapter(PaymentMethodsInputAdapter, false).toJson(writer, customScalarAdapters, value.paymentMethod) }
  }
}
