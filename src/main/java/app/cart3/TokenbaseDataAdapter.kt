/*
 * Converts the card details object between JSON and Tokenbase_data. Both fields are optional
 * strings, so a missing key never causes a failure: {"cc_type":"x"} yields cc_last4 = null. It
 * reads no __typename and never rewinds, which is why SelectedPaymentMethodAdapter wraps it
 * without buffering.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenbaseDataAdapter : Adapter<SelectedPaymentMethodFragment.Tokenbase_data> {
  internal val RESPONSE_NAMES: List<String> = listOf("cc_last4", "cc_type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedPaymentMethodFragment.Tokenbase_data {
    var ccLast4: kotlin.String? = null
    var ccType: kotlin.String? = null
    // Loops until selectName returns -1; keys that are not listed are skipped.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ccLast4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> ccType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SelectedPaymentMethodFragment.Tokenbase_data(
      cc_last4 = ccLast4,
      cc_type = ccType
    )
  }

  /**
   * Writes both keys, using JSON null for any field that is unset.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectedPaymentMethodFragment.Tokenbase_data) {
    writer.name("cc_last4")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cc_last4)
    writer.name("cc_type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cc_type)
  }
}
