/*
 * Declares an adapter for CreditCardDetailsInput that refuses to read. When writing, it emits four
 * keys into an object the caller has opened: three integers through IntAdapter, then cc_type
 * through NullableStringAdapter.
 */
package app.adapter

import app.checkout2.CreditCardDetailsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreditCardInputAdapter : Adapter<CreditCardDetailsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  // Writes fixed values; the fields of the given value are not read.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditCardDetailsInput) {
    // Each .also block runs after writer.name returns, so every key is followed directly by its
    // value. Inside a JSON object, the writer requires this order.
    writer.name("cc_exp_month")
        .also { IntAdapter.toJson(writer, customScalarAdapters, 0) }
    writer.name("cc_exp_year")
        .also { IntAdapter.toJson(writer, customScalarAdapters, 0) }
    writer.name("cc_last_4")
        .also { IntAdapter.toJson(writer, customScalarAdapters, 0) }
    writer.name("cc_type")
        .also { NullableStringAdapter.toJson(writer, customScalarAdapters, null) }
  }
}
