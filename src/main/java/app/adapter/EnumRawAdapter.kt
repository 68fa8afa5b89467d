/*
 * Converts ProductStockStatus to and from its raw string, so unlike the input adapters it can both
 * read and write.
 */
package app.adapter

import app.checkout2.ProductStockStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
object EnumRawAdapter : Adapter<ProductStockStatus> {
  /**
   * If nextString yields null, the !! throws NullPointerException; otherwise safeValueOf maps the
   * text to a constant.
   */
  @Throws(IOException::class)
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductStockStatus = ProductStockStatus.safeValueOf(reader.nextString()!!)

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductStockStatus
  ) {
    writer.value(value.rawValue)
  }
}
