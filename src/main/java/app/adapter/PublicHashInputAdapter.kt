/*
 * Serializes a BraintreeCcVaultInput as an input object whose only entry is public_hash. The
 * adapter writes and never reads.
 */
package app.adapter

import app.checkout2.BraintreeCcVaultInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

@Suppress("UNCHECKED_CAST")
object PublicHashInputAdapter : Adapter<BraintreeCcVaultInput> {
  /**
   * fromJson throws IllegalStateException since this input type has no place in parsed response
   * data.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BraintreeCcVaultInput = throw IllegalStateException("Input type used in output position")

  /**
   * toJson writes only the key and its value, and the caller supplies the enclosing braces.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BraintreeCcVaultInput
  ) {
    writer.name("public_hash")
    (StringAdapter as Adapter<String?>).toJson(writer, customScalarAdapters, null)
  }
}
