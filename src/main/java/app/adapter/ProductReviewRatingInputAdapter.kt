package app.adapter

import app.checkout2.ProductReviewRatingInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
/**
 * Serializes ProductReviewRatingInput as variables only; both fields are required.
 */
object ProductReviewRatingInputAdapter : Adapter<ProductReviewRatingInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductReviewRatingInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductReviewRatingInput
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("value_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.valueId)
  }
}
