package app.adapter

import app.checkout2.EnumTypeL
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes EnumTypeL by its raw string value; unknown values become UNKNOWN__.
 */
object RawValueEnumAdapterL: Adapter<EnumTypeL> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumTypeL {
    // A JSON null here throws because of the non-null assertion.
    val rawValue = reader.nextString()!!
    return EnumTypeL.values().find { it.rawValue == rawValue } ?: EnumTypeL.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumTypeL) {
    writer.value(value.rawValue)
  }
}
