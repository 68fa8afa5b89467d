package app.adapter

import app.checkout2.EcheckAccountType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes EcheckAccountType by its raw string value; unknown values become UNKNOWN__.
 */
object EnumRawValueAdapter : Adapter<EcheckAccountType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EcheckAccountType {
    val rawValue = reader.nextString()!!
    return EcheckAccountType.values().find { it.rawValue == rawValue } ?: EcheckAccountType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EcheckAccountType) {
    writer.value(value.rawValue)
  }
}
