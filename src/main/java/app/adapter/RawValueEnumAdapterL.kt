/*
 * Maps CurrencyCode to its raw string in JSON. Reading picks the constant whose rawValue equals
 * the string, or UNKNOWN__ if none does, and writing emits rawValue unchanged.
 */
package app.adapter

import app.checkout2.CurrencyCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RawValueEnumAdapterL: Adapter<CurrencyCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrencyCode {
    val rawValue = reader.nextString()!!
    return CurrencyCode.values().find { it.rawValue == rawValue } ?: CurrencyCode.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrencyCode) {
    writer.value(value.rawValue)
  }
}
