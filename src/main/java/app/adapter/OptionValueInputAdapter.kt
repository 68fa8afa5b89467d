/*
 * Serializes an OptionValueInput into an input object with id and value_id, both required strings
 * written on every call. Reading is refused.
 */
package app.adapter

import app.checkout2.OptionValueInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object OptionValueInputAdapter : Adapter<OptionValueInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OptionValueInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionValueInput
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // value_id takes its value from the valueId property; the JSON key and the property name
    // differ only in naming style.
    writer.name("value_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.valueId)
  }
}
