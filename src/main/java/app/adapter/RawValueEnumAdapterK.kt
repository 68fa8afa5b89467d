package app.adapter

import app.checkout2.SortEnum
import ja.Adapter
import ja.CustomScalarAdapters
import na.JsonReader
import na.JsonWriter

/**
 * Reads and writes SortEnum by its raw string value; unknown values become UNKNOWN__.
 */
object RawValueEnumAdapterK: Adapter<SortEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortEnum {
    // A JSON null here throws because of the non-null assertion.
    val rawValue = reader.B()!!
    return SortEnum.values().find { it.rawValue == rawValue } ?: SortEnum.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SortEnum) {
    writer.X(value.rawValue)
  }
}
