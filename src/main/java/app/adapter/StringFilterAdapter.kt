package app.adapter

import app.checkout2.FilterEqualTypeInput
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
 * Serializes FilterEqualTypeInput as variables only; only present fields are written.
 */
@Suppress("UNCHECKED_CAST")
object StringFilterAdapter : Adapter<FilterEqualTypeInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FilterEqualTypeInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FilterEqualTypeInput
  ) {
    val __eq = value.eq
    if (__eq is Optional.Present<*>) {
      writer.name("eq")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, __eq as Optional.Present<String?>)
    }
    val __in = value.`in`
    if (__in is Optional.Present<*>) {
      writer.name("in")
      StringAdapter.list().present().toJson(writer, customScalarAdapters, __in as Optional.Present<List<String>>)
    }
  }
}
