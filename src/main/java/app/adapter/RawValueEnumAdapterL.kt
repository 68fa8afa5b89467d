package app.adapter

import app.checkout2.EnumTypeL
import ja.Adapter
import ja.CustomScalarAdapters
import na.JsonReader
import na.JsonWriter

/**
 * Reads and writes EnumTypeL by its raw string value; unknown values become UNKNOWN__.
 */
object RawValueEnumAdapterL: Adapter<EnumTypeL> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumTypeL {
    // A JSON null here throws because of the non-null assertion.
    val rawValue = reader.B()!!
    return EnumTypeL.values().find { it.rawValue == rawValue } ?: EnumTypeL.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumTypeL) {
    writer.X(value.rawValue)
  }
}
