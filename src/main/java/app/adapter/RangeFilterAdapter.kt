package app.adapter

import app.checkout2.FilterRangeTypeInput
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
 * Serializes FilterRangeTypeInput as variables only; only present fields are written.
 */
@Suppress("UNCHECKED_CAST")
object RangeFilterAdapter : Adapter<FilterRangeTypeInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FilterRangeTypeInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FilterRangeTypeInput
  ) {
    val __from = value.from
    if (__from is Optional.Present<*>) {
      writer.name("from")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, __from as Optional.Present<String?>)
    }
    val __to = value.to
    if (__to is Optional.Present<*>) {
      writer.name("to")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, __to as Optional.Present<String?>)
    }
  }
}
