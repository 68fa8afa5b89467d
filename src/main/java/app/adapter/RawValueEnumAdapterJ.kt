/*
 * Maps Country to its raw string in JSON. fromJson scans values() for the constant whose rawValue
 * equals the string read, falling back to UNKNOWN__, and toJson writes rawValue back.
 */
package app.adapter

import app.checkout2.Country
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RawValueEnumAdapterJ: Adapter<Country> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
    val rawValue = reader.nextString()!!
    return Country.values().find { it.rawValue == rawValue } ?: Country.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
    writer.value(value.rawValue)
  }
}
