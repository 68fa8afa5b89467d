package app.adapter

import app.checkout2.FilterMatchTypeInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import java.io.IOException
/**
 * Serializes FilterMatchTypeInput as variables only; only present fields are written.
 */
@Suppress("UNCHECKED_CAST")
object MatchFilterAdapter : Adapter<FilterMatchTypeInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FilterMatchTypeInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FilterMatchTypeInput
  ) {
    val __match = value.match
    if (__match is Optional.Present<*>) {
      writer.name("match")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, __match as Optional.Present<String?>)
    }
  }
}
