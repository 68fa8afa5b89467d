/*
 * Serializes a PaypalExpressInput into an input object with payer_id and token, both required
 * strings, and never reads one back.
 */
package app.adapter

import app.checkout2.PaypalExpressInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object PaymentTokenInputAdapter : Adapter<PaypalExpressInput> {
  /**
   * fromJson throws IllegalStateException because input types never appear in parsed responses.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PaypalExpressInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaypalExpressInput
  ) {
    writer.name("payer_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.payer_id)
    // token is written after payer_id, in the alphabetical key order.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
