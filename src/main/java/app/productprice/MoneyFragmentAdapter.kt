/*
 * Converts a money object with optional value and currency keys into MoneyFragment and back.
 * Neither key is required. Each is read and written through a nullable adapter, so a missing or
 * null key gives a null property.
 */
package app.productprice

import app.adapter.RawValueEnumAdapterL
import app.checkout2.CurrencyCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object MoneyFragmentAdapter : Adapter<MoneyFragment> {
  val RESPONSE_NAMES: List<String> = listOf("value", "currency")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MoneyFragment {
    var value: Double? = null
    var currency: CurrencyCode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // The nullable() wrapper returns null for a JSON null without calling
        // RawValueEnumAdapterL. Any other result is cast to CurrencyCode?, so a result of another
        // type throws ClassCastException.
        1 -> currency = RawValueEnumAdapterL.nullable().fromJson(reader, customScalarAdapters) as CurrencyCode?
        else -> break
      }
    }
    return MoneyFragment(
      value = value,
      currency = currency
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MoneyFragment
  ) {
    writer.name("value")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("currency")
    RawValueEnumAdapterL.nullable().toJson(writer, customScalarAdapters, value.currency)
  }
}
