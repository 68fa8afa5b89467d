package app.adapter

import app.checkout2.Country
import ja.Adapter
import ja.CustomScalarAdapters
import na.JsonReader
import na.JsonWriter

/**
 * Reads and writes Country by its raw string value; unknown values become UNKNOWN__.
 */
object RawValueEnumAdapterJ: Adapter<Country> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
    // A JSON null here throws because of the non-null assertion.
    val rawValue = reader.B()!!
    return Country.values().find { it.rawValue == rawValue } ?: Country.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
    writer.X(value.rawValue)
  }
}
