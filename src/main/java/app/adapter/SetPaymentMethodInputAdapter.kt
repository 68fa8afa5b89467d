/*
 * Serializes a SetPaymentMethodOnCartInput into an open JSON object with two required keys.
 * cart_id is a string, and payment_method is a nested object whose fields
 * PaymentMethodsInputAdapter writes. Reading throws IllegalStateException.
 */
package app.adapter

import app.checkout2.SetPaymentMethodOnCartInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SetPaymentMethodInputAdapter : Adapter<SetPaymentMethodOnCartInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPaymentMethodOnCartInput) {
    writer.name("cart_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    // ObjectAdapter has no nullable wrapper here, so paymentMethod is written as a braced object
    // on every call.
    writer.name("payment_method")
        .also { ObjectAdapter(PaymentMethodsInputAdapter, false).toJson(writer, customScalarAdapters, value.paymentMethod) }
  }
}
