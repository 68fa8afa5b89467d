/*
 * Writes a BraintreeInput as an input object with is_active_payment_token_enabler and
 * payment_method_nonce. Both keys are written on every call, and fromJson always throws since the
 * type is input-only.
 */
package app.adapter

import app.checkout2.BraintreeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import java.io.IOException

@Suppress("UNCHECKED_CAST")
object PaymentMethodInputAdapter : Adapter<BraintreeInput> {
  /**
   * Reading is refused with IllegalStateException, as input values exist only in outgoing
   * variables.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BraintreeInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BraintreeInput
  ) {
    writer.name("is_active_payment_token_enabler")
    // BooleanAdapter is not nullable, so the flag is always written as true or false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isActivePaymentTokenEnabler)
    writer.name("payment_method_nonce")
    // The nonce is nullable in BraintreeInput, so a missing one is written as JSON null.
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.paymentMethodNonce)
  }
}
