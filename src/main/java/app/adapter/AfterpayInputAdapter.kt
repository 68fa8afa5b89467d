/*
 * Serializes an AfterpayInput as a GraphQL input object holding one afterpay_token entry, and
 * supports writing only.
 */
package app.adapter

import app.checkout2.AfterpayInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

@Suppress("UNCHECKED_CAST")
object AfterpayInputAdapter : Adapter<AfterpayInput> {
  /**
   * Input objects are sent as variables and never parsed from a response, so fromJson throws
   * IllegalStateException if it is ever reached.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AfterpayInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AfterpayInput
  ) {
    writer.name("afterpay_token")
    (StringAdapter as Adapter<String?>).toJson(writer, customScalarAdapters, null)
  }
}
