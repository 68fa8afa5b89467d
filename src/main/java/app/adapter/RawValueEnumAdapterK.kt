/*
 * Maps SortEnum to its raw string in JSON; the object is named RawValueEnumAdapter, not after the
 * file. A string that matches no constant reads as UNKNOWN__, and a null from nextString fails at
 * the !!.
 */
package app.adapter

import app.checkout2.SortEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RawValueEnumAdapter: Adapter<SortEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortEnum {
    val rawValue = reader.nextString()!!
    return SortEnum.values().find { it.rawValue == rawValue } ?: SortEnum.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SortEnum) {
    writer.value(value.rawValue)
  }
}
